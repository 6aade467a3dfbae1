package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.WriteMessageContract;

/**
 * Model of the consultation form; WriteMessagePresenter posts the form itself.
 */
public class WriteMessageModel implements WriteMessageContract.Model {

    private WriteMessageContract.View view;

    public WriteMessageModel(WriteMessageContract.View view) {
        this.view = view;
    }
}

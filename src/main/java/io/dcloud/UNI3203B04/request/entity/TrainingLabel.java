package io.dcloud.UNI3203B04.request.entity;

import java.io.Serializable;

/**
 * One filter label of the training list, as answered by HomeUrlConfig.get_train_label.
 * Serializable: a list of these goes to ScreeningTrainingActivity as the extra "trainingLabels".
 */
public class TrainingLabel implements Serializable {
    private int type;
    private String name;

    public TrainingLabel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

package com.prisanor.FeiNuoAgent.request.model;

import com.prisanor.FeiNuoAgent.request.contract.FreeTravel233Contract;

/** 自由行报备 answers are handed to the view as they come; nothing to parse. */
public class FreeTravel233Model implements FreeTravel233Contract.Model {
    private FreeTravel233Contract.View view;

    public FreeTravel233Model(FreeTravel233Contract.View view) {
        this.view = view;
    }
}

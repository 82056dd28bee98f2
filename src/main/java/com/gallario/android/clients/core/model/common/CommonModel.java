package com.gallario.android.clients.core.model.common;

/**
 * Define common properties for default model
 */
public class CommonModel {

    /**
     * Define whether model is success or failure
     */
    public boolean success = false;

    /**
     * Empty constructor
     */
    public CommonModel(){}

    /**
     * Base constructor for model
     * @param success define whether model is success or failure
     */
    public CommonModel(boolean success){
        // Success defaults to false, so the empty constructor yields a failure result.
        this.success = success;
    }

}

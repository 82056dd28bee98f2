/*
 * Public-field holder pairing a SecretQuestionsData payload with dataId, step and type strings.
 */
package com.gallario.android.clients.authentication.model;

public class SecretQuestions {
    public SecretQuestionsData data;
    public String dataId;
    public String step;
    public String type;
}

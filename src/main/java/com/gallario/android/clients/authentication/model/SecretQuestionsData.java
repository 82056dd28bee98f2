/*
 * Public-field holder for five numbered question ids (question0 to question4), five matching
 * response strings and a list of question texts, with no accessors or logic.
 */
package com.gallario.android.clients.authentication.model;

import java.util.List;

public class SecretQuestionsData {
    public int question0;
    public int question1;
    public int question2;
    public int question3;
    public int question4;
    public List<String> questions;
    public String response0;
    public String response1;
    public String response2;
    public String response3;
    public String response4;
}

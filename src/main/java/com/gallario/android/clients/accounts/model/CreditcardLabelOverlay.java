/*
 * Holds an overlay color and the text fields shown on a card. The nested TextDetails carries
 * expiration, holder, number and type strings. Only the inner class implements Serializable.
 */
package com.gallario.android.clients.accounts.model;

import java.io.Serializable;

public class CreditcardLabelOverlay {
    private String color;
    private TextDetails text;

    public String getColor() {
        return color;
    }

    public TextDetails getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(TextDetails text) {
        this.text = text;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * CreditcardLabelOverlay and can only be built through one, as outer.new TextDetails(). Any
     * Java serialization of a TextDetails also reaches that outer instance.
     */
    public class TextDetails implements Serializable {
        private String expiration;
        private String holder;
        private String number;
        private String type;

        public String getExpiration() {
            return expiration;
        }

        public String getHolder() {
            return holder;
        }

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}

/*
 * Data model for one block of search results. A ResultBlock has an id, a label, a list of
 * ResultElement rows and a list of action links. Each ResultElement has a title, type, label and
 * link, plus a list of ResultField entries. Each ResultField pairs an id with a QuoteValue of
 * market data. All fields are private and set only through no-argument construction, apart from
 * ResultField, which has setters.
 */
package com.gallario.android.clients.search.item;

import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

public class ResultBlock {
    private String id;
    private String label;
    private List<ResultElement> elements;
    private List<ActionLink> links;

    public ResultBlock() {
    }

    public List<ResultElement> getElements() {
        return elements;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<ActionLink> getLinks() {
        return links;
    }

    /**
     * One row of a block. It carries its own type string and link next to the data fields that
     * describe it.
     */
    public static class ResultElement {
        private List<ResultField> data;
        private String title;
        private String type;
        private String label;
        private ActionLink link;

        public ResultElement() {
        }

        public List<ResultField> getData() {
            return data;
        }

        public String getLabel() {
            return label;
        }

        public ActionLink getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * A named data point: id identifies the field and value holds its quote data.
     */
    public static class ResultField {
        private String id;
        private QuoteValue value;

        public ResultField() {
        }

        public String getId() {
            return id;
        }

        public QuoteValue getValue() {
            return value;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setValue(QuoteValue value) {
            this.value = value;
        }
    }

    /**
     * Quote data for a field. variation and last are boxed Doubles and may be null, and open is
     * typed Object so it can hold a value of any shape.
     */
    public static class QuoteValue {
        private String label;
        private String category;
        private String currency;
        private Double variation;
        private Double last;
        private Object open;

        public QuoteValue() {
        }

        public String getCategory() {
            return category;
        }

        public String getCurrency() {
            return currency;
        }

        public String getLabel() {
            return label;
        }

        public Double getLast() {
            return last;
        }

        public Object getOpen() {
            return open;
        }

        public Double getVariation() {
            return variation;
        }
    }
}

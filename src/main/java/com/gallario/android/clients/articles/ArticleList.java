/*
 * Holds a count and a list of Article records as plain mutable values, and each Article nests an
 * ArticleDates and an ArticleConfig. No method computes, validates or converts anything. Every
 * getter returns the stored field, and every setter replaces it, so a reader sees exactly what was
 * last assigned. Lists are kept by reference in both directions, so a caller that changes a list
 * it passed in or got back also changes the article's state. The only behaviour beyond field
 * access is Article.toString, which builds a one-line debug string of every field.
 */
package com.gallario.android.clients.articles;

import java.util.List;

/**
 * Has no setters and no constructor arguments, so count stays 0 and articles stays null unless
 * something writes the private fields directly.
 */
public class ArticleList {

    /**
     * Returns the stored count as is. Nothing ties it to the size of the articles list, so the two
     * values can disagree.
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Returns the list itself, not a copy, and returns null if the list was never filled, so
     * iterating without a null check throws NullPointerException.
     */
    public List<Article> getArticles()
    {
        return articles;
    }

    private int count;

    private List<Article> articles;

    /**
     * One article record. Every field starts at null, or at 0 for the int fields, until its setter
     * runs.
     */
    public static class Article {

        private String num;

        private String provider;

        private String reference;

        private String title;

        private String text;

        /**
         * Kept as text rather than a boolean, so any test of it has to compare string values.
         */
        private String active;

        /**
         * The dates are held as strings inside ArticleDates, and nothing here parses or orders
         * them.
         */
        private ArticleDates dates;

        private String permalink;

        private String thumbnail;

        /**
         * An int with no unit given in this code. A value of 0 can mean either zero or never set,
         * and the two cannot be told apart.
         */
        private int duration;

        private ArticleConfig config;

        private String videoId;

        private String universe;

        /**
         * Set independently of any list of comments, so it is only as accurate as whatever
         * assigned it.
         */
        private int commentsCount;

        private String summary;

        private String permalinkTitle;

        private List<String> keywords;

        private List<String> tags;

        private List<String> threads;

        /**
         * Elements are typed Object, so callers must cast each element and check its actual type.
         */
        private List<Object> attachements;

        private List<String> instruments;

        private List<Object> images;

        public String getNum()
        {
            return num;
        }

        public String getProvider()
        {
            return provider;
        }

        public String getReference()
        {
            return reference;
        }

        public String getTitle()
        {
            return title;
        }

        public String getText()
        {
            return text;
        }

        public String getActive()
        {
            return active;
        }

        public ArticleDates getDates()
        {
            return dates;
        }

        public String getPermalink()
        {
            return permalink;
        }

        public String getThumbnail()
        {
            return thumbnail;
        }

        public int getDuration()
        {
            return duration;
        }

        public ArticleConfig getConfig()
        {
            return config;
        }

        public String getVideoId()
        {
            return videoId;
        }

        public String getUniverse()
        {
            return universe;
        }

        public int getCommentsCount()
        {
            return commentsCount;
        }

        public String getSummary()
        {
            return summary;
        }

        public String getPermalinkTitle()
        {
            return permalinkTitle;
        }

        /**
         * The keywords, tags, threads and instruments getters each return the same list object
         * that was stored, so changes made through the result are seen by this article.
         */
        public List<String> getKeywords()
        {
            return keywords;
        }

        public List<String> getTags()
        {
            return tags;
        }

        public List<String> getThreads()
        {
            return threads;
        }

        public List<Object> getAttachements()
        {
            return attachements;
        }

        public List<String> getInstruments()
        {
            return instruments;
        }

        public List<Object> getImages()
        {
            return images;
        }

        public void setNum(String num)
        {
            this.num = num;
        }

        public void setProvider(String provider)
        {
            this.provider = provider;
        }

        public void setReference(String reference)
        {
            this.reference = reference;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setText(String text)
        {
            this.text = text;
        }

        public void setActive(String active)
        {
            this.active = active;
        }

        public void setDates(ArticleDates dates)
        {
            this.dates = dates;
        }

        public void setPermalink(String permalink)
        {
            this.permalink = permalink;
        }

        public void setThumbnail(String thumbnail)
        {
            this.thumbnail = thumbnail;
        }

        public void setDuration(int duration)
        {
            this.duration = duration;
        }

        public void setConfig(ArticleConfig config)
        {
            this.config = config;
        }

        public void setVideoId(String videoId)
        {
            this.videoId = videoId;
        }

        public void setUniverse(String universe)
        {
            this.universe = universe;
        }

        public void setCommentsCount(int commentsCount)
        {
            this.commentsCount = commentsCount;
        }

        public void setSummary(String summary)
        {
            this.summary = summary;
        }

        public void setPermalinkTitle(String permalinkTitle)
        {
            this.permalinkTitle = permalinkTitle;
        }

        public void setKeywords(List<String> keywords)
        {
            this.keywords = keywords;
        }

        public void setTags(List<String> tags)
        {
            this.tags = tags;
        }

        public void setThreads(List<String> threads)
        {
            this.threads = threads;
        }

        public void setAttachements(List<Object> attachements)
        {
            this.attachements = attachements;
        }

        public void setInstruments(List<String> instruments)
        {
            this.instruments = instruments;
        }

        public void setImages(List<Object> images)
        {
            this.images = images;
        }

        @Override
        public String toString()
        {
            // Quotes the string fields but not the nested objects, so a null title prints as
            // title='null' while a null dates prints as dates=null. ArticleDates and ArticleConfig
            // do not override toString, so they print in Object's default class-name-and-hash form
            // rather than as their fields. The full text field is included, which can make the
            // output very long.
            return "Article{" +
                    "num='" + num + '\'' +
                    ", provider='" + provider + '\'' +
                    ", reference='" + reference + '\'' +
                    ", title='" + title + '\'' +
                    ", text='" + text + '\'' +
                    ", active='" + active + '\'' +
                    ", dates=" + dates +
                    ", permalink='" + permalink + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", duration=" + duration +
                    ", config=" + config +
                    ", videoId='" + videoId + '\'' +
                    ", universe='" + universe + '\'' +
                    ", commentsCount=" + commentsCount +
                    ", summary='" + summary + '\'' +
                    ", permalinkTitle='" + permalinkTitle + '\'' +
                    ", keywords=" + keywords +
                    ", tags=" + tags +
                    ", threads=" + threads +
                    ", attachements=" + attachements +
                    ", instruments=" + instruments +
                    ", images=" + images +
                    '}';
        }

        /**
         * Two string values for an article, each with a plain get and set pair. Both start as
         * null.
         */
        public static class ArticleConfig {

            private String mdtk;

            private String ownerId;

            public String getMdtk()
            {
                return mdtk;
            }

            public String getOwnerId()
            {
                return ownerId;
            }

            public void setMdtk(String mdtk)
            {
                this.mdtk = mdtk;
            }

            public void setOwnerId(String ownerId)
            {
                this.ownerId = ownerId;
            }
        }

        /**
         * Four date values stored as strings with no format check. End, first, insert and revision
         * are independent of each other and each starts as null.
         */
        public static class ArticleDates {

            private String end;

            private String first;

            private String insert;

            private String revision;

            public String getEnd()
            {
                return end;
            }

            public String getFirst()
            {
                return first;
            }

            public String getInsert()
            {
                return insert;
            }

            public String getRevision()
            {
                return revision;
            }

            public void setEnd(String end)
            {
                this.end = end;
            }

            public void setFirst(String first)
            {
                this.first = first;
            }

            public void setInsert(String insert)
            {
                this.insert = insert;
            }

            public void setRevision(String revision)
            {
                this.revision = revision;
            }
        }
    }
}

/*
 * Keeps one shared ArticleCache, created on first request and stored through AppComponents,
 * holding the first article of whatever list was last given to it.
 */
package com.gallario.android.clients.articles;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.injection.AppComponents;

public class ArticleCache {

    public ArticleList.Article article;

    public static final ArticleCache getInstance() {

        if (AppComponents.getRepository(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setRepository(BaseApplication.getRemoteConfig(), new ArticleCache());
        }

        return AppComponents.getRepository(BaseApplication.getRemoteConfig());
    }

    /**
     * A list whose count is zero leaves the previously stored article in place rather than
     * clearing it.
     */
    public void setFirstArticle(ArticleList articleList) {
        if (articleList.getCount() > 0) {
            this.article = articleList.getArticles().get(0);
        }
    }
}

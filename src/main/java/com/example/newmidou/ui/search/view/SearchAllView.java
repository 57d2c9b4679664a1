/*
 * Callbacks for the master search screen: a news list as NewsListDto, popular entries as
 * SearchRecommed, and search results as SearchHome.
 */
package com.example.newmidou.ui.search.view;

import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.norsarix.library.base.BaseView;

/**
 * The master search: popular entries and search results.
 */
public interface SearchAllView extends BaseView {
    void showNewsList(NewsListDto bean);

    void showMoreSkill(SearchRecommed bean);

    void showSearch(SearchHome bean);
}

/*
 * Callbacks through which the presenter drives the news screen: progress, loaded list, list
 * replacement and failure message.
 */
package com.startapp.startappmobile.view.communityprofile.news

import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.view.base.ViewFragment

interface NewsFragmentView : ViewFragment {
    fun onSuccessGetNewsList(news: List<News>?)
    fun onFailGetNews(message :String)
    fun SetListnews(news :List<News>)
    fun onprogress()
}

/*
 * Runs each remote call on Api as a reactive chain and reports its outcome through a
 * NetworkCallback. Every method forwards a token and its request values to one api call, composes
 * the stream with NetworkCallTransformer and attaches its own error-resume handler. It then
 * subscribes a subscriber that disposableSubscriber builds from that method's OnNext and OnError
 * wrappers around the callback. The methods share only the api reference and need no order of
 * calls, so any one of them can be called without calling another first.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.CheckinResponse
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.data.local.Komunitas
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.data.local.ReqJoinCommunity
import com.startapp.startappmobile.data.remote.BeliTIket
import com.startapp.startappmobile.data.remote.CommunityTicketResponse
import com.startapp.startappmobile.data.remote.EditNewsRequest
import com.startapp.startappmobile.data.remote.InsertEventsRequest
import com.startapp.startappmobile.data.remote.InsertJoinMemberRequest
import com.startapp.startappmobile.data.remote.InsertNewsRequest
import com.startapp.startappmobile.data.remote.JoinMemberResponse
import com.startapp.startappmobile.data.remote.NewsForHome
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import com.startapp.startappmobile.data.remote.TicketResponse
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.disposables.Disposable

/**
 * Keeps no per-request state besides the injected api, which is never reassigned, so nothing one
 * call does is seen by another. Each caller holds the Disposable it gets back to end its own
 * request.
 */
class MyCommunityService(private val api: Api) {

    /**
     * Sends only the token, with no id, and types the callback for a BaseResponse wrapping a
     * MutableList of KomunitasByUser.
     */
    fun getmyCommunity(
        token:String,
        callback: NetworkCallback<BaseResponse<MutableList<KomunitasByUser>>>
    ): Disposable {
        // subscribeWith subscribes before this method returns and hands back the same subscriber,
        // so the returned Disposable is that subscriber, and disposing it ends delivery to
        // callback. onErrorResumeNext sits after compose, so an error raised by api or by the
        // transformer reaches the resume handler first. The OnError wrapper sees an error only if
        // the handler's fallback stream emits one. Moving onErrorResumeNext before compose would
        // leave transformer errors outside the handler.
        return api.GetMyCommunity(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetmyCommunityErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetmyCommunityOnNext(callback), MyCommunityServiceGetmyCommunityOnError(callback)))
    }



    /**
     * Unlike most methods here, the callback is typed with ResponseRegister rather than a
     * BaseResponse, so a handler written for the BaseResponse shape of the other calls does not
     * fit this one.
     */
    fun insertKomunitas(
        token:String,
        komunitas: Komunitas,
        callback: NetworkCallback<ResponseRegister>
    ): Disposable {
        return api.InsertKomunitas(token,komunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceInsertKomunitasErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceInsertKomunitasOnNext(callback), MyCommunityServiceInsertKomunitasOnError(callback)))
    }



    /**
     * The body goes before the id in the api call. A swap would not compile because Komunitas and
     * String differ.
     */
    fun updateKomunitas(
        token:String,
        komunitas: Komunitas,
        idkomunitas:String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.UpdateKomunitas(token,komunitas,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceUpdateKomunitasErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceUpdateKomunitasOnNext(callback), MyCommunityServiceUpdateKomunitasOnError(callback)))
    }


    /**
     * Forwards idkomunitas unchanged, with no empty or blank check. An empty id reaches api as it
     * is.
     */
    fun getKomunitasById(
        token: String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<Komunitas>>
    ): Disposable {
        return api.GetKomunitasById(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetKomunitasByIdErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetKomunitasByIdOnNext(callback), MyCommunityServiceGetKomunitasByIdOnError(callback)))
    }


    /**
     * Forwards token and idkomunitas in the same order as the other lookups by idkomunitas in this
     * class, and types the callback for a BaseResponse holding a List of News.
     */
    fun getNewsByKomunitasId(
        token: String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<List<News>>>
    ): Disposable {
        return api.getNewsByKomunitasId(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetNewsByKomunitasIdErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetNewsByKomunitasIdOnNext(callback), MyCommunityServiceGetNewsByKomunitasIdOnError(callback)))
    }



    /**
     * The service method and the api method it calls have different names, getEventByKomunitas and
     * getEventsByKomunitasId, so a search by one name does not find the other.
     */
    fun getEventByKomunitas(
        token: String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<List<Events>>>
    ): Disposable {
        return api.getEventsByKomunitasId(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetEventByKomunitasErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetEventByKomunitasOnNext(callback), MyCommunityServiceGetEventByKomunitasOnError(callback)))
    }



    /**
     * Also renamed on the way through, calling getMembersByKomunitasId. The callback is typed for
     * a List of GetMembersCom.
     */
    fun getMembersByKomunitas(
        token: String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<List<GetMembersCom>>>
    ): Disposable {
        return api.getMembersByKomunitasId(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetMembersByKomunitasErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetMembersByKomunitasOnNext(callback), MyCommunityServiceGetMembersByKomunitasOnError(callback)))
    }

    /**
     * Calls getReqJoinKomunitasId, and types the callback for a MutableList rather than a List,
     * like getmyCommunity.
     */
    fun getReqJoinByKomunitas(
        token: String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<MutableList<ReqJoinCommunity>>>
    ): Disposable {
        return api.getReqJoinKomunitasId(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetReqJoinByKomunitasErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetReqJoinByKomunitasOnNext(callback), MyCommunityServiceGetReqJoinByKomunitasOnError(callback)))
    }


    /**
     * The komunitas parameter holds an UpdateStatusMembersBody, passed as the only value after the
     * token. Any member or status ids travel inside that body.
     */
    fun UdateStatusMember(
        token: String,
        komunitas: UpdateStatusMembersBody,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.UpdateStatusMembers(token,komunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceUdateStatusMemberErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceUdateStatusMemberOnNext(callback), MyCommunityServiceUdateStatusMemberOnError(callback)))
    }


    /**
     * Types the callback for a BaseResponse wrapping a String. The service passes that value on
     * without parsing or checking it.
     */
    fun getRoleMember(
        token:String,
        idkomunitas:String,
        callback: NetworkCallback<BaseResponse<String>>
    ): Disposable {
        return api.getRoleMember(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetRoleMemberErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetRoleMemberOnNext(callback), MyCommunityServiceGetRoleMemberOnError(callback)))
    }

    /**
     * Calls api.InserJoin. The callback is typed with JoinMemberResponse, the same type that
     * InsertNews and InsertEvents use, so one handler type fits all three.
     */
    fun InsertJoinMember(
        token:String,
        komunitas: InsertJoinMemberRequest,
        callback: NetworkCallback<JoinMemberResponse>
    ): Disposable {
        return api.InserJoin(token,komunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceInsertJoinMemberErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceInsertJoinMemberOnNext(callback), MyCommunityServiceInsertJoinMemberOnError(callback)))
    }

    /**
     * Types the callback with JoinMemberResponse, not a BaseResponse, even though it sends an
     * InsertNewsRequest rather than a join request.
     */
    fun InsertNews(
        token: String,
        komunitas: InsertNewsRequest,
        callback: NetworkCallback<JoinMemberResponse>
    ): Disposable {
        return api.InsertNews(token,komunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceInsertNewsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceInsertNewsOnNext(callback), MyCommunityServiceInsertNewsOnError(callback)))
    }

    /**
     * Sends an InsertEventsRequest. EditEvents sends the same request type, so a change to that
     * class affects both creating and editing.
     */
    fun InsertEvents(
        token: String,
        komunitas: InsertEventsRequest,
        callback: NetworkCallback<JoinMemberResponse>
    ): Disposable {
        return api.InsertEvents(token,komunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceInsertEventsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceInsertEventsOnNext(callback), MyCommunityServiceInsertEventsOnError(callback)))
    }

    /**
     * Passes the EditNewsRequest body before idnews, the same body-then-id order that
     * updateKomunitas and EditEvents use.
     */
    fun EditNews(
        token: String,
        komunitas: EditNewsRequest,
        idnews: String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.EditNews(token,komunitas,idnews)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceEditNewsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceEditNewsOnNext(callback), MyCommunityServiceEditNewsOnError(callback)))
    }

    /**
     * Passes idnews before komunitasid, and both are Strings. A caller who swaps them still
     * compiles, so the order at each call site has to match this signature.
     */
    fun DeleteNews(
        token: String,
        idnews: String,
        komunitasid: String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        // Calls api.DeletetNews with the same argument order it receives. Reordering here would
        // reach the server as the wrong ids with no compile error.
        return api.DeletetNews(token,idnews,komunitasid)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceDeleteNewsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceDeleteNewsOnNext(callback), MyCommunityServiceDeleteNewsOnError(callback)))
    }

    /**
     * Reuses InsertEventsRequest as the edit body and passes idevents after it, so a field added
     * for inserts is also sent on edits.
     */
    fun EditEvents(
        token: String,
        events: InsertEventsRequest,
        idevents: String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.EditEvent(token,events,idevents)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceEditEventsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceEditEventsOnNext(callback), MyCommunityServiceEditEventsOnError(callback)))
    }

    /**
     * Passes idevents before komunitasid, two Strings whose swap the compiler cannot catch, the
     * same as in DeleteNews.
     */
    fun DeleteEvents(
        token: String,
        idevents: String,
        komunitasid: String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.DeletetEvent(token,idevents,komunitasid)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceDeleteEventsErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceDeleteEventsOnNext(callback), MyCommunityServiceDeleteEventsOnError(callback)))
    }


    /**
     * Sends the whole params list in one api.Buytickets request, not one request per item. An
     * empty list is forwarded with no check here.
     */
    fun BeliTiket(
        token: String,
        params: List<BeliTIket>,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.Buytickets(token,params)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceBeliTiketErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceBeliTiketOnNext(callback), MyCommunityServiceBeliTiketOnError(callback)))
    }


    /**
     * Sends only the token to api.GetMyTickets, so which tickets are returned depends on that
     * token alone.
     */
    fun Tiketku(
        token: String,
        callback: NetworkCallback<BaseResponse<List<TicketResponse>>>
    ): Disposable {
        return api.GetMyTickets(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceTiketkuErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceTiketkuOnNext(callback), MyCommunityServiceTiketkuOnError(callback)))
    }


    /**
     * Types the callback for a BaseResponse wrapping a Boolean for the given idevents. Any check
     * on idevents is left to api.
     */
    fun Isbought(
        token:String,
        idevents: String,
        callback: NetworkCallback<BaseResponse<Boolean>>
    ): Disposable {
        return api.isbought(token,idevents)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceIsboughtErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceIsboughtOnNext(callback), MyCommunityServiceIsboughtOnError(callback)))
    }

    /**
     * Calls api.GetCommunityTickets with idkomunitas, and types the callback for a List of
     * CommunityTicketResponse, which differs from the TicketResponse list that Tiketku uses.
     */
    fun GetCommunityTicket(
        token:String,
        idkomunitas: String,
        callback: NetworkCallback<BaseResponse<List<CommunityTicketResponse>>>
    ): Disposable {
        return api.GetCommunityTickets(token,idkomunitas)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceGetCommunityTicketErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceGetCommunityTicketOnNext(callback), MyCommunityServiceGetCommunityTicketOnError(callback)))
    }


    /**
     * Forwards key unchanged, with no trimming and no empty check. The callback type matches
     * SearchCommunitybycategory, so one list handler fits both searches.
     */
    fun SearchCommunitybyname(
        token:String,
        key:String,
        callback: NetworkCallback<BaseResponse<List<SearchCommunityResponse>>>
    ): Disposable {
        return api.SearchCommunitybyname(token,key)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceSearchCommunitybynameErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceSearchCommunitybynameOnNext(callback), MyCommunityServiceSearchCommunitybynameOnError(callback)))
    }


    /**
     * Sends only the token and types the callback for a List of NewsForHome, which differs from
     * the News list that getNewsByKomunitasId returns.
     */
    fun ShowNewsForHome(
        token: String,
        callback: NetworkCallback<BaseResponse<List<NewsForHome>>>
    ): Disposable {
        return api.GetNewsForHome(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceShowNewsForHomeErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceShowNewsForHomeOnNext(callback), MyCommunityServiceShowNewsForHomeOnError(callback)))
    }


    /**
     * Calls api.GetCommunityByCategory, whose name differs from this method's, and passes key
     * unchanged.
     */
    fun SearchCommunitybycategory(
        token: String,
        key: String,
        callback: NetworkCallback<BaseResponse<List<SearchCommunityResponse>>>
    ): Disposable {
        return api.GetCommunityByCategory(token,key)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceSearchCommunitybycategoryErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceSearchCommunitybycategoryOnNext(callback), MyCommunityServiceSearchCommunitybycategoryOnError(callback)))
    }


    /**
     * Passes komunitasId before tiketId, both Strings, so a swapped call still compiles. The
     * callback is typed for a BaseResponse wrapping a CheckinResponse.
     */
    fun CheckIn(
        token: String,
        komunitasId:String,
        tiketId:String,
        callback: NetworkCallback<BaseResponse<CheckinResponse>>
    ): Disposable {
        return api.checkin(token,komunitasId,tiketId)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(MyCommunityServiceCheckInErrorResume)
            .subscribeWith(disposableSubscriber(MyCommunityServiceCheckInOnNext(callback), MyCommunityServiceCheckInOnError(callback)))
    }
}

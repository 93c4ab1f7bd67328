/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface, whose methods each
 * return an RxJava Flowable that emits the parsed response body. Most calls made for a signed-in
 * user pass the session token in a "token" header rather than in the path or query. Image uploads
 * instead send an "id" header with one multipart file. Paths are relative to the base URL of the
 * Retrofit instance, except where an @Url argument supplies the address at call time. Most results
 * arrive wrapped in BaseResponse, while login, registration and the insert calls use their own
 * response types.
 */
package com.startapp.startappmobile.data

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.BlankResponse
import com.startapp.startappmobile.data.local.CheckinResponse
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.data.local.GetUserIDResponse
import com.startapp.startappmobile.data.local.ImageUploadResponse
import com.startapp.startappmobile.data.local.InterestReq
import com.startapp.startappmobile.data.local.Komunitas
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.data.local.Location
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.local.PeopleWithMatchInterest
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.local.ReqJoinCommunity
import com.startapp.startappmobile.data.local.ReqLogin
import com.startapp.startappmobile.data.local.Skill
import com.startapp.startappmobile.data.local.UpdateProfileRequest
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.data.remote.BeliTIket
import com.startapp.startappmobile.data.remote.CommunityTicketResponse
import com.startapp.startappmobile.data.remote.DiscoverMovie
import com.startapp.startappmobile.data.remote.EditNewsRequest
import com.startapp.startappmobile.data.remote.InsertEventsRequest
import com.startapp.startappmobile.data.remote.InsertJoinMemberRequest
import com.startapp.startappmobile.data.remote.InsertNewsRequest
import com.startapp.startappmobile.data.remote.JoinMemberResponse
import com.startapp.startappmobile.data.remote.LoginResponse
import com.startapp.startappmobile.data.remote.NewsForHome
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import com.startapp.startappmobile.data.remote.SkillFromDB
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TicketResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface Api {
    @GET()
    fun GetCategoriDynamicUrlSync(@Url fileUrl: String): Flowable<List<TopicsCategoryResponse>>

    /**
     * Same dynamic-URL pattern, but the body is parsed as one SubCategoryResponse object rather
     * than a list.
     */
    @GET()
    fun GetSubCategoriDynamicUrlSync(@Url fileUrl: String): Flowable<SubCategoryResponse>

    @POST("user")
    fun getuser( @Header("token") token: String): Flowable<BaseResponse<User>>

    /**
     * The credentials object is serialized as the request body by the Retrofit converter; no token
     * is needed yet.
     */
    @POST("login")
    fun login(
            @Body requestLogin: ReqLogin
    ): Flowable<LoginResponse>

    /**
     * Google sign-in passes its token in the header and gets back the same LoginResponse shape as
     * password login.
     */
    @POST("verify-google")
    fun loginGoogle( @Header("token") token: String): Flowable<LoginResponse>

    /**
     * The profile fields go in the body; the Boolean inside BaseResponse reports the server's
     * result.
     */
    @POST("update")
    fun updateUser(@Header("token") token: String, @Body user: UpdateProfileRequest): Flowable<BaseResponse<Boolean>>

    /**
     * Registration sends no token header, since the account does not exist yet.
     */
    @POST("register")
    fun registeruser(@Body requestRegister: Register): Flowable<ResponseRegister>

    @POST("insert-location")
    fun updatelocation(@Header("token") token: String, @Body location: Location): Flowable<BlankResponse>

    /**
     * userid is a String here, while the friend actions below take an Int id.
     */
    @GET("get-friends-userid/{userid}")
    fun GetUserFriendbyId(@Header("token") token: String, @Path("userid")userid:String): Flowable<BaseResponse<GetUserIDResponse>>

    @POST("addinterest")
    fun AddInterest(@Header("token") token: String, @Body requestaddinterest : InterestReq): Flowable<BaseResponse<Boolean>>

    /**
     * The whole list is sent as one body, so several skills are added in a single request.
     */
    @POST("addskill")
    fun AddSkill(@Header("token") token: String, @Body requestaddskill : List<Skill>): Flowable<BaseResponse<Boolean>>

    /**
     * Both this method and isexistPhone map to the same route, and each puts its argument into the
     * {email} path segment.
     */
    @GET("verify-user/{email}")
    fun isexistEmail(@Path("email") email: String): Flowable<BaseResponse<Boolean>>

    @GET("verify-user/{email}")
    fun isexistPhone(@Path("email") email: String): Flowable<BaseResponse<Boolean>>

    /**
     * getprov, getreg and getdis share one response type and each takes its full address at call
     * time.
     */
    @GET()
    fun getprov( @Url url: String): Flowable<List<ProvinceRegDisResponse>>

    @GET()
    fun getreg( @Url url: String): Flowable<List<ProvinceRegDisResponse>>


    @GET()
    fun getdis( @Url url: String): Flowable<List<ProvinceRegDisResponse>>

    @Multipart
    @POST()
    fun uploadpictuser(@Url url: String,@Header("id") id: String, @Part fileimage: MultipartBody.Part): Flowable<ImageUploadResponse>

    @Multipart
    @POST()
    fun uploadpictkomunitas(@Url url: String,@Header("id") id: String, @Part fileimage: MultipartBody.Part): Flowable<ImageUploadResponse>

    /**
     * Path values are written with toString, e.g. a latitude of -6.2 becomes the segment "-6.2";
     * jarak is passed as the {distance} segment unchanged.
     */
    @GET("get-nearest/{latitude}/{longitude}/{distance}")
    fun getnearstuser(@Header("token") token: String, @Path("latitude") lat: Double, @Path("longitude") lng: Double, @Path("distance") jarak: Int): Flowable<BaseResponse<List<People>>>

    /**
     * Friend actions use GET with the other user's numeric id in the path, and answer with a
     * Boolean result.
     */
    @GET("add-friend/{id}")
    fun AddFriend(@Header("token") token: String, @Path("id")userid:Int): Flowable<BaseResponse<Boolean>>


    @GET("accept-friend/{id}")
    fun AcceptRequest(@Header("token") token: String, @Path("id")userid:Int): Flowable<BaseResponse<Boolean>>

    @GET("refuse-friend/{id}")
    fun IgnoreRequest(@Header("token") token: String, @Path("id")userid:Int): Flowable<BaseResponse<Boolean>>


    /**
     * nama is path-encoded by Retrofit, so a space becomes %20 and a slash becomes %2F instead of
     * splitting the path.
     */
    @GET("search-user/{latitude}/{longitude}/{distance}/{searchkey}")
    fun Searchbyname(@Header("token") token: String, @Path("latitude") lat: Double, @Path("longitude") lng: Double, @Path("distance") jarak: Int,@Path("searchkey") nama: String): Flowable<BaseResponse<List<PeopleWithMatchInterest>>>


    @GET("get-friends/{id}")
    fun GetFriends(@Header("token") token: String, @Path("id")userid:Int): Flowable<BaseResponse<List<GetFriends>>>

    @GET("get-friends-request")
    fun GetFriendRequest(@Header("token") token: String): Flowable<BaseResponse<List<GetFriends>>>

    /**
     * The community id comes before the ticket id in the path, so swapping the arguments targets a
     * different resource.
     */
    @GET("ticket/checkin/{komunitasId}/{tiketId}")
    fun checkin(@Header("token") token: String, @Path("komunitasId") komunitasid:String,@Path("tiketId") tiketId:String): Flowable<BaseResponse<CheckinResponse>>

    @GET("komunitas/search/{key}")
    fun SearchCommunitybyname(@Header("token") token: String,@Path("key") key:String): Flowable<BaseResponse<List<SearchCommunityResponse>>>

    @GET("komunitas/category/{category}")
    fun GetCommunityByCategory(@Header("token") token: String,@Path("category") key:String): Flowable<BaseResponse<List<SearchCommunityResponse>>>

    /**
     * The community detail calls that follow all key on the same community id string in the path.
     */
    @GET("komunitas/{id}")
    fun GetKomunitasById(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<Komunitas>>

    @GET("komunitas/members/{id}")
    fun getMembersByKomunitasId(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<List<GetMembersCom>>>

    @GET("komunitas/news/{id}")
    fun getNewsByKomunitasId(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<List<News>>>

    @GET("komunitas/event/{id}")
    fun getEventsByKomunitasId(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<List<Events>>>

    /**
     * Declared as MutableList, so subscribers get a list they can edit in place.
     */
    @GET("komunitas/member/join-requests/{id}")
    fun getReqJoinKomunitasId(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<MutableList<ReqJoinCommunity>>>

    /**
     * The role comes back as a plain String inside BaseResponse.
     */
    @GET("komunitas/user-role/{id}")
    fun getRoleMember(@Header("token") token: String, @Path("id")idkomunitas:String): Flowable<BaseResponse<String>>

    /**
     * Creating a community returns ResponseRegister, the same type as user registration.
     */
    @POST("komunitas/insert")
    fun InsertKomunitas(@Header("token") token: String,@Body komunitas : Komunitas): Flowable<ResponseRegister>

    /**
     * The changed community goes in the body and its id in the path; both are needed.
     */
    @POST("komunitas/update/{id}")
    fun UpdateKomunitas(@Header("token") token: String,@Body komunitas : Komunitas,@Path("id") idkomunitas:String): Flowable<BaseResponse<Boolean>>

    /**
     * The three insert calls below share JoinMemberResponse as their response type.
     */
    @POST("komunitas/member/insert")
    fun InserJoin(@Header("token") token: String,@Body params: InsertJoinMemberRequest): Flowable<JoinMemberResponse>

    @POST("komunitas/event/insert")
    fun InsertEvents(@Header("token") token: String,@Body params: InsertEventsRequest): Flowable<JoinMemberResponse>

    @POST("komunitas/news/insert")
    fun InsertNews(@Header("token") token: String,@Body params: InsertNewsRequest): Flowable<JoinMemberResponse>

    @POST("komunitas/member/update-status")
    fun UpdateStatusMembers(@Header("token") token: String,@Body params: UpdateStatusMembersBody): Flowable<BaseResponse<Boolean>>


    /**
     * The edited content goes in the body; the news id in the path selects which item changes.
     */
    @POST("komunitas/news/update/{newsid}")
    fun EditNews(@Header("token") token: String,@Body params: EditNewsRequest,@Path("newsid") newsid:String): Flowable<BaseResponse<Boolean>>

    /**
     * Editing an event reuses the insert request type, so edits send the same fields as a new
     * event.
     */
    @POST("komunitas/event/update/{eventid}")
    fun EditEvent(@Header("token") token: String,@Body params: InsertEventsRequest,@Path("eventid") eventid:String): Flowable<BaseResponse<Boolean>>

    @GET("skills")
    fun GetSkillFromDB(@Header("token") token: String): Flowable<BaseResponse<List<SkillFromDB>>>

    /**
     * Returns a MutableList, like the join-request list above.
     */
    @GET("komunitas/members/my-community")
    fun GetMyCommunity(@Header("token") token: String): Flowable<BaseResponse<MutableList<KomunitasByUser>>>

    @GET("komunitas/get-home-news")
    fun GetNewsForHome(@Header("token") token: String): Flowable<BaseResponse<List<NewsForHome>>>

    @GET("komunitas/event/my-tiket")
    fun GetMyTickets(@Header("token") token: String): Flowable<BaseResponse<List<TicketResponse>>>

    @GET("komunitas/event/community-ticket/{komunitasid}")
    fun GetCommunityTickets(@Header("token") token: String,@Path("komunitasid") komunitasid:String): Flowable<BaseResponse<List<CommunityTicketResponse>>>

    /**
     * A GET on this path is what records the view for the given news id.
     */
    @GET("komunitas/news/viewer/{newsid}")
    fun AddViewer(@Header("token") token: String,@Path("newsid") newsid:String): Flowable<BaseResponse<Boolean>>

    /**
     * Both delete calls put the item id first and the community id second.
     */
    @POST("komunitas/event/delete/{eventid}/{komunitasid}")
    fun DeletetEvent(@Header("token") token: String,@Path("eventid") eventid:String ,@Path("komunitasid") komunitasid:String): Flowable<BaseResponse<Boolean>>

    @POST("komunitas/news/delete/{newsid}/{komunitasid}")
    fun DeletetNews(@Header("token") token: String,@Path("newsid") newsid:String ,@Path("komunitasid") komunitasid:String): Flowable<BaseResponse<Boolean>>

    /**
     * Several tickets are bought in one request by sending the list as the body.
     */
    @POST("komunitas/event/insert-tiket")
    fun Buytickets(@Header("token") token: String,@Body params: List<BeliTIket> ): Flowable<BaseResponse<Boolean>>

    /**
     * Unlike the other calls, this one uses api_key and sort_by query parameters instead of a
     * token header; Retrofit URL-encodes both values.
     */
    @GET("3/discover/movie")
    fun discoverMovie(
            @retrofit2.http.Query("api_key") key: String,
            @retrofit2.http.Query("sort_by") sortBy: String
    ): Flowable<DiscoverMovie>

    /**
     * Returns whether the current user, known from the token, has already bought a ticket for the
     * event.
     */
    @GET("komunitas/event/is-already-buy/{eventid}")
    fun isbought(@Header("token") token: String,@Path("eventid") eventid:String): Flowable<BaseResponse<Boolean>>


}

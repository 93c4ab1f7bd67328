/*
 * Error-resume function for a BaseResponse<List<GetMembersCom>> Flowable; it returns a Flowable
 * that fails with the received Throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetMembersCom
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceGetMembersByKomunitasErrorResume : Function<Throwable, Publisher<out BaseResponse<List<GetMembersCom>>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<List<GetMembersCom>>> {
        // No empty member list is substituted; subscribers see the original error.
        return Flowable.error(Callable { it })
    }

}

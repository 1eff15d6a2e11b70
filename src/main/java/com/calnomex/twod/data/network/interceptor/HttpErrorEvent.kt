package com.calnomex.twod.data.network.interceptor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class HttpErrorEvent {

    companion object {

        /**
         * A PublishSubject does not replay, so subscribers see only events emitted after they
         * subscribe. Serialized, as requests on several threads emit at once.
         */
        private val eventSubject = PublishSubject.create<Event>().toSerialized()

        fun subscribe(): Observable<Event> {
            return eventSubject
        }

        fun emit(event: Event) {
            return eventSubject.onNext(event)
        }
    }

    class Event(private val message: String, val type: Type)

    enum class Type {
        UNAUTHORIZED, SERVER_ERROR, MAINTENANCE
    }
}

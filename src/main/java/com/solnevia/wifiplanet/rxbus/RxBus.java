/*
 * Process-wide bus over one PublishSubject. post wraps a payload with an integer code.
 * toObservable emits, cast to the requested type, only payloads whose code matches and that are
 * instances of that type. Subscribers get only events posted after they subscribe.
 */
package com.solnevia.wifiplanet.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：按 code 投递，订阅者只收到自己 code 的事件
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * toSerialized allows post to be called from several threads at once.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(int code, Object event) {
        bus.onNext(new Event(code, event));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> type) {
        return bus.ofType(Event.class)
                .filter(event -> event.code == code && type.isInstance(event.object))
                .map(event -> type.cast(event.object));
    }

    private static class Event {
        final int code;
        final Object object;

        Event(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}

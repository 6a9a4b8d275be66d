package mobi.torrinex.yolosocketworker.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.socket.emitter.Emitter;

import mobi.torrinex.yolosocketworker.models.base.YoloSocketBaseModel;

public class SocketObservableListener<T extends YoloSocketBaseModel> implements Emitter.Listener {
    private final Class<T> type;
    private Observable<T> mObservable;
    private volatile ObservableEmitter mObservableEmitter = null;

    public SocketObservableListener(Class<T> type){
        this.type = type;

        mObservable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> observableEmitter) throws Exception {
                // Only the most recent subscriber is kept. A second subscribe replaces the first,
                // so the earlier subscriber stops receiving events.
                mObservableEmitter = observableEmitter;
                observableEmitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        // Only a subscriber that is still the latest clears the field; an earlier
                        // one leaves a newer subscriber in place.
                        if (mObservableEmitter == observableEmitter) {
                            mObservableEmitter = null;
                        }
                    }
                });
            }
        });
    }

    public Class<T> getType() { return type; }

    @Override
    public void call(Object... objects) {
        // Events that arrive while nobody is subscribed are dropped, not buffered. The field is read
        // once, as a subscriber on another thread may clear it.
        ObservableEmitter emitter = mObservableEmitter;
        if(emitter != null) {
            emitter.onNext(YoloSocketBaseModel.createFromEventArgs(objects, type));
        }
    }

    public Observable<T> getObservable() {
        return mObservable;
    }
}

// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions library, not served by any
// reachable registry): request(...) emits true when every permission is granted, asking the user for
// the missing ones through a headless fragment that receives the answer.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context mContext;
    private final FragmentManager mManager;

    public RxPermissions(FragmentActivity activity) {
        mContext = activity;
        mManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        mContext = fragment.requireContext();
        mManager = fragment.getChildFragmentManager();
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(p);
                    }
                }
                // An empty permission list gives true here; the library throws
                // IllegalArgumentException when request is given no permissions.
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                PermissionsFragment fragment = (PermissionsFragment) mManager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    mManager.beginTransaction().add(fragment, TAG).commitNow();
                }
                return fragment.ask(missing.toArray(new String[0]));
            }
        });
    }

    /**
     * Asks the user and completes each request's subject when the answer comes back. The subject
     * keeps the outcome, as the platform may answer before anyone subscribed (one request at a time).
     */
    public static class PermissionsFragment extends Fragment {
        /**
         * The library retains its fragment across configuration changes; this one is recreated
         * with an empty map, so an answer that arrives after the activity is recreated finds no
         * subject and the request never emits.
         */
        private final SparseArray<AsyncSubject<Boolean>> mPending = new SparseArray<>();
        private int mNextCode = 1;

        Observable<Boolean> ask(String[] permissions) {
            AsyncSubject<Boolean> subject = AsyncSubject.create();
            int code = mNextCode++;
            mPending.put(code, subject);
            requestPermissions(permissions, code);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            AsyncSubject<Boolean> subject = mPending.get(requestCode);
            if (subject == null) {
                return;
            }
            mPending.remove(requestCode);
            // An interrupted request comes back with no results: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}

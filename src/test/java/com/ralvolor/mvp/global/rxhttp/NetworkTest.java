package com.ralvolor.mvp.global.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.ralvolor.mvp.global.helper.AesUtil;
import com.ralvolor.mvp.model.CheckPhoneBean;
import com.ralvolor.mvp.model.LoginBean;
import com.ralvolor.mvp.model.PrivatePileBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.rxjava.rxlife.RxLife;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import chargeserver.ChargeServer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/** RxWrapper -> RxHttp stand-in -> OkHttp (the app's interceptors) -> server stand-in -> ResponseParser. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() {
        ChargeServer.start();
        // The server is started before the client is set up, and the token is removed afterwards
        // so the first requests carry none.
        RxHttpManager.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().remove("key_token");
    }

    @Test
    public void requestComesBackParsedOnTheMainThread() throws Exception {
        Owner owner = new Owner();
        AtomicReference<CheckPhoneBean> result = new AtomicReference<>();
        // RxLife.toMain delivers on the main looper, which the callback asserts; an error is
        // rethrown as an AssertionError.
        RxWrapper.checkPhone("13800000001").to(RxLife.toMain(owner)).subscribe(bean -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result.set(bean);
        }, e -> { throw new AssertionError(e); });
        // Delivery is posted to the main looper, so the looper has to be idled before the callback
        // can run.
        idleUntil(() -> result.get() != null);
        assertEquals("CU202301010001", result.get().getCustNo());

        // login: the Authorization response header becomes the token, which later requests carry
        String pwd = AesUtil.encrypt("abc12345", "PLACEHOLDER_KEY!", "PLACEHOLDER_IV!!");
        // blockingFirst waits on the test thread, and with no toMain the looper does not need
        // idling.
        LoginBean login = RxWrapper.login("13800000001", pwd, "").blockingFirst();
        assertEquals("10001", login.getUserId());
        // The token comes from the Authorization response header, and its prefix contains the user
        // id 10001.
        assertTrue(SPUtils.getInstance().getString("key_token").startsWith("tk.10001."));
        PrivatePileBean.ContentBean pile = RxWrapper.getPersonPile().blockingFirst();
        // This only succeeds because the saved token is sent: the pile is the one belonging to the
        // logged-in user.
        assertEquals("86100001", pile.pileCode);

        // RxLife: nothing arrives after ON_DESTROY
        Owner gone = new Owner();
        AtomicReference<Object> late = new AtomicReference<>();
        Disposable d = RxWrapper.checkPhone("13800000001").to(RxLife.toMain(gone)).subscribe(late::set, late::set);
        // Moving the owner to DESTROYED disposes the subscription; late then stays null because
        // neither a value nor an error arrived.
        gone.registry.setCurrentState(Lifecycle.State.DESTROYED);
        idleUntil(d::isDisposed);
        assertTrue(d.isDisposed());
        assertNull(late.get());
    }

    @Test
    public void errorStatusReachesErrorInfo() throws Exception {
        // an error status in the envelope: ResponseParser throws a ParseException with the status and message
        Throwable e = error(RxWrapper.login("13800000001", AesUtil.encrypt("wrong1234", "PLACEHOLDER_KEY!", "PLACEHOLDER_IV!!"), ""));
        assertTrue(String.valueOf(e), e instanceof ParseException);
        ErrorInfo info = new ErrorInfo(e);
        assertEquals("密码错误", info.getErrorMsg());
        assertNotEquals(200, info.getErrorCode());
        // A failed login stores no tk. token; setUp had already removed any earlier one.
        assertFalse(SPUtils.getInstance().getString("key_token").startsWith("tk."));

        // a non-2xx HTTP status (a path the server does not have)
        Throwable notFound = error(RxWrapper.getNaviData());
        assertEquals(404, ((HttpStatusCodeException) notFound).getStatusCode());
        // For an HTTP error, ErrorInfo keeps the status code as the throwable's message and has no
        // error message of its own.
        assertEquals("404", new ErrorInfo(notFound).getThrowable().getLocalizedMessage());
        assertNull(new ErrorInfo(notFound).getErrorMsg());
    }

    /**
     * Subscribes a TestObserver, waits up to 20 seconds, and captures the error through a
     * predicate that always matches; assertError still fails if the stream ended without an error.
     */
    private static Throwable error(Observable<?> observable) {
        TestObserver<Object> t = new TestObserver<>();
        observable.subscribe(t);
        t.awaitDone(20, TimeUnit.SECONDS);
        AtomicReference<Throwable> error = new AtomicReference<>();
        t.assertError(x -> {
            error.set(x);
            return true;
        });
        return error.get();
    }

    /**
     * Alternates idling the main looper with 10 ms sleeps until the condition holds or 20 seconds
     * pass; a timeout returns quietly, leaving the following assertion to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * A lifecycle owner that starts RESUMED, so RxLife delivers to it until its registry is moved
     * to DESTROYED.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}

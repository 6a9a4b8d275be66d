package com.bribeza.driver.model.interactors;

import com.bribeza.driver.App;
import com.bribeza.driver.model.repositories.PreferencesRepository;
import com.bribeza.driver.model.source.remote.RetrofitException;
import com.bribeza.driver.model.source.remote.data.ErrorData;
import com.bribeza.driver.model.source.remote.data.ResponseData;
import com.bribeza.driver.model.source.remote.data.UserData;

import io.reactivex.observers.TestObserver;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ProfileInteractorTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getLoopbackAddress(), 0);
        // Read when the component first builds RestApiInterface.
        System.setProperty("driver.api", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("driver.api");
        server.shutdown();
    }

    @Test
    public void getProfileSendsTokenAndStoresUserId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":{\"message\":\"ok\",\"data\":[{\"_id\":\"u42\",\"firstName\":\"Ali\"}]}}"));
        PreferencesRepository preferences = App.getComponent().preferencesRepository();
        preferences.updateToken("token-1");

        ResponseData<UserData> response = App.getComponent().profileInteractor().getProfile().blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v2.0/drivers/profile", request.getPath());
        assertEquals("token-1", request.getHeader("Authorization"));
        assertEquals("Ali", response.getData().getFirstName());
        assertEquals("u42", preferences.getUserId());
    }

    @Test
    public void httpErrorArrivesAsRetrofitExceptionWithErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"error\":{\"message\":\"Token revoked\"}}"));

        TestObserver<ResponseData<UserData>> observer = App.getComponent().profileInteractor().getProfile().test();
        observer.await();

        observer.assertError(RetrofitException.class);
        RetrofitException error = (RetrofitException) observer.errors().get(0);
        assertEquals(RetrofitException.Kind.HTTP, error.getKind());
        assertEquals(401, error.getResponse().code());
        assertEquals("Token revoked", error.getErrorBodyAs(ErrorData.class).getMessage());
        assertNull(App.getComponent().preferencesRepository().getUserId());
    }
}

// Stand-in for the Crisp chat SDK's Crisp: keeps the website id, the user's details and the session segments that
// the app sets, for the chat to use.
package im.crisp.sdk;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Crisp {

    private static String websiteId;

    private Crisp() {
    }

    /** Called once by the Application with the Crisp website id. */
    public static void initialize(Context context, String websiteId) {
        Crisp.websiteId = websiteId;
    }

    public static String getWebsiteId() {
        return websiteId;
    }

    public static final class User {
        private static String email;
        private static String nickname;
        private static String phone;
        private static String avatar;

        private User() {
        }

        public static void setEmail(String email) {
            User.email = email;
        }

        public static void setNickname(String nickname) {
            User.nickname = nickname;
        }

        public static void setPhone(String phone) {
            User.phone = phone;
        }

        public static void setAvatar(String avatar) {
            User.avatar = avatar;
        }

        public static String getEmail() {
            return email;
        }

        public static String getNickname() {
            return nickname;
        }

        public static String getPhone() {
            return phone;
        }
    }

    public static final class Session {
        private static List<String> segments = Collections.emptyList();

        private Session() {
        }

        public static void setSegments(String... segments) {
            Session.segments = Arrays.asList(segments.clone());
        }

        public static List<String> getSegments() {
            return segments;
        }
    }
}

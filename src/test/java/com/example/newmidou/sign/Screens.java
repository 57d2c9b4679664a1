package com.example.newmidou.sign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the sign and setting tests share. */
final class Screens {
    private Screens() {
    }

    /**
     * Logs in through the login screen, opened from the main screen.
     */
    static void login(MainActivity main, String phone) throws ReflectiveOperationException {
        LoginActivity.open(main);
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(() -> Hawk.get("is_login", false));
    }

    /** Builds the activity the given one started last; it must be of class cls. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the row of a list that shows the given text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (TestSupport.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Texts of the row of a list that shows the given text. */
    static java.util.List<String> row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.List<String> texts = TestSupport.texts(list.getChildAt(i));
            if (texts.contains(text)) {
                return texts;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}

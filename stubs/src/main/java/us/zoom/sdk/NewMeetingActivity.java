/* Stand-in for the Zoom Meeting SDK (not served here): a plain local meeting service that joins no real meeting. Called members only. */
package us.zoom.sdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The meeting screen: shows the layout the subclass names; there is no video surface. */
public class NewMeetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayout();
        if (layout != 0) {
            setContentView(layout);
        }
    }

    protected int getLayout() {
        return 0;
    }
}

package base;

import androidx.appcompat.app.AppCompatActivity;

/** Base class of every page of the app. */
public class HostActivity extends AppCompatActivity {
}

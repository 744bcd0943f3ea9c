/* Stand-in for obfuscated outside code that DemoApplication uses; its real work is unknown and not guessed. */
package b.b.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public static void k(Context context) {
        Log.i("a_2", "k: " + context);
    }
}

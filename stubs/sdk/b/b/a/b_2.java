/* Stand-in for obfuscated outside code that DemoApplication uses; its real work is unknown and not guessed. */
package b.b.a;

import android.app.Application;

public class b_2 extends Application {
}

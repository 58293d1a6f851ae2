// Stand-in for the phone, its command-line entry: starts the app from its launcher under
// Robolectric and plays the actions of -Dphone.actions (separated by ';'), printing each screen.
package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhoneRun {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone(System.out).start();
        phone.print();
        String actions = System.getProperty("phone.actions", "");
        for (String action : actions.split(";")) {
            if (!action.trim().isEmpty()) {
                phone.perform(action.trim());
            }
        }
    }
}

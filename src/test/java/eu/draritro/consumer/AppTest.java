/*
 * Runs under Robolectric and checks the generated R class against the resources the app actually
 * loads: the application's label, icon and theme must be the ids R names, and every R field must
 * resolve back to its own type and entry name.
 */
package eu.draritro.consumer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithTheNameIconAndThemeThatRNames() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("Consumer", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Each field must be a static int, since getInt(null) reads it without an instance.
        int id = field.getInt(null);
        String name = field.getName();
        // Java field names cannot hold dots, so R writes style names with underscores; field
        // AppTheme_Dark expects entry AppTheme.Dark.
        String expected = type.getSimpleName().equals("style") ? name.replace('_', '.') : name;
        // The field name is the failure message, so a mismatch names the offending field.
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(expected, res.getResourceEntryName(id));
      }
    }
  }
}

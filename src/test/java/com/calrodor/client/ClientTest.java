/*
 * Checks that BuildConfig names the same package as R and that DEBUG matches the build type, then
 * that every R resource id follows a package byte, type byte layout.
 */
package com.calrodor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ClientTest {
  @Test
  public void buildConfigNamesThisApp() {
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
    assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
  }

  @Test
  public void resourceIdsHavePackageAndOneTypeBytePerClass() throws Exception {
    Set<Integer> types = new HashSet<>();
    for (Class<?> c : R.class.getDeclaredClasses()) {
      Integer type = null;
      for (Field f : c.getDeclaredFields()) {
        String name = c.getSimpleName() + "." + f.getName();
        int id = f.getInt(null);
        // Bits 16 to 23 hold the type byte; for example, 0x7f0c0001 gives 0x0c.
        int idType = (id >>> 16) & 0xff;
        assertEquals(name, 0x7f, id >>> 24);
        if (type == null) {
          type = idType;
        }
        // The first field sets the class's type byte, and every later field must share it.
        assertEquals(name, (int) type, idType);
      }
      // A type byte already taken by an earlier nested class fails here.
      assertTrue(c.getSimpleName() + " shares a type byte", types.add(type));
    }
  }
}

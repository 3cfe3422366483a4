/*
 * Reflects over R's nested classes and checks that every id has 0x7f as its top byte, that ids in
 * one class share the next byte, that no two classes share it, and that no id repeats.
 */
package com.calnolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHoldPackageAndOneTypeBytePerTypeWithoutRepeats() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // For 0x7f030001 this yields 0x03; put returning null means no earlier class
                    // claimed that byte.
                    typeByte = (id >> 16) & 0xff;
                    assertEquals(name, null, typeOfByte.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // Only nested classes with at least one field add an entry here.
        assertEquals(7, typeOfByte.size());
    }
}

/*
 * Checks that each field in every nested class of R holds an int id whose top byte is 0x7f, whose
 * next byte is shared within that class but by no other, and which is not repeated within its
 * class.
 */
package com.welvinex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackagedTypedAndUnique() throws Exception {
        // Maps each type byte to the first field that claimed it, across all nested classes.
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Map<Integer, String> ids = new HashMap<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // For an id of 0x7f020001 this gives 0x02.
                int fieldType = (id >> 16) & 0xff;
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = fieldType;
                    // Only a class's first field records its type byte, and later fields are
                    // checked against it.
                    assertNull(name + " type byte taken by", typeOwners.put(typeByte, name));
                }
                assertEquals(name + " type byte", (int) typeByte, fieldType);
                assertNull(name + " repeats", ids.put(id, name));
            }
        }
    }
}

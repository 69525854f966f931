/*
 * Checks the bind-record store's add, lookup and delete in one ordered scenario: re-adding a
 * fetched and renamed record keeps its place in the list, while adding a fresh record with an
 * existing ID replaces the old one and moves it to the end, and unknown or null IDs are ignored on
 * delete and lookup.
 */
package com.syvolin.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindBeanSqlUtilTest {
    private final BindBeanSqlUtil db = BindBeanSqlUtil.getInstance();

    private static BindBean bean(String id, String name) {
        // Every record has the same action type and detail, so only the ID and name tell them
        // apart; the shared URL detail is checked later to survive a rename.
        return new BindBean(null, id, name, "TOOL_WEB", "打开网页", "", "https://a.example", 0, "t");
    }

    private String names() {
        StringBuilder sb = new StringBuilder();
        // Names are joined in list order, so a single string such as "AB2C" checks both which
        // records exist and their order.
        for (BindBean b : db.searchList()) sb.append(b.getBindName());
        return sb.toString();
    }

    @Test
    public void addReplaceDeleteKeepInsertionOrder() {
        db.add(bean("a", "A"));
        db.add(bean("b", "B"));
        db.add(bean("c", "C"));
        assertEquals("ABC", names());

        BindBean b = db.searchByID("b");
        b.setBindName("B2");
        db.add(b);
        assertEquals("AB2C", names());
        assertEquals("https://a.example", db.searchByID("b").getDetailJson());

        // A new object with the existing ID "a" replaces the old row but lands last, so A moves
        // from first to last as A3.
        db.add(bean("a", "A3"));
        assertEquals("B2CA3", names());

        db.delByID("c");
        // Deleting an unknown ID or null leaves the list unchanged rather than failing.
        db.delByID("zz");
        db.delByID(null);
        assertEquals("B2A3", names());
        assertNull(db.searchByID("c"));
        assertNull(db.searchByID(null));
    }
}

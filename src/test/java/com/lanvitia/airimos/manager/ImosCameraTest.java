package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.obj.QueryCondition;
import com.lanvitia.airimos.obj.ResourceInfo;
import com.lanvitia.airimos.parameter.QueryPresetParam;
import com.lanvitia.airimos.parameter.QueryResourceParam;
import com.lanvitia.airimos.parameter.UseAndDelPresetParam;
import com.lanvitia.airimos.protocol.PresetInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.ImosServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImosCameraTest extends ImosCase {

    @Before
    public void logIn() throws Exception {
        login("monitor", "imos@2026");
    }

    /** 按组织查询摄像机：含下级组织、按名称匹配、分页 */
    @Test
    public void queryResources() throws Exception {
        // Three cameras come back for yc-jf with the last flag true. The first one is checked
        // field by field.
        Answer<ResourceInfo> all = await(queryResources("yc-jf", "", new QueryCondition(0, 10, true)));
        assertEquals(0, all.code);
        assertEquals(3, all.list.size());
        ResourceInfo first = all.list.get(0);
        assertEquals("cam-0004", first.getResCode());
        assertEquals("阅海公园东门", first.getResName());
        assertEquals(1, first.getResSubType());
        assertTrue(first.getIsOnline());
        assertTrue(first.getIsShared());

        // With the last flag false, the same organisation yields one camera instead of three.
        Answer<ResourceInfo> own = await(queryResources("yc-jf", "", new QueryCondition(0, 10, false)));
        assertEquals(1, own.list.size());

        // Matching by name under yc returns only cam-0003, which is offline.
        Answer<ResourceInfo> match = await(queryResources("yc", "鼓楼", new QueryCondition(1, 10, true)));
        assertEquals(1, match.list.size());
        assertEquals("cam-0003", match.list.get(0).getResCode());
        assertFalse(match.list.get(0).getIsOnline());
    }

    /** 预置位：查询、调用（摄像机转到该位置）、删除（之后查询不到，再调用被拒绝） */
    @Test
    public void queryUseAndDeletePresets() throws Exception {
        Answer<PresetInfo> presets = await(queryPresets("cam-0002"));
        assertEquals(0, presets.code);
        List<Integer> values = new ArrayList<>();
        for (PresetInfo p : presets.list) {
            values.add(p.getPresetValue());
        }
        // The preset values come back in the order 1, 2, 3.
        assertEquals("[1, 2, 3]", values.toString());
        assertEquals("南向车道", presets.list.get(1).getPresetDesc());

        Answer<Void> use = new Answer<>();
        new UsePresetTask(new UseAndDelPresetParam("cam-0002", 2), use::set).execute();
        assertEquals(0, await(use).code);
        // Integer.valueOf makes this an Object comparison. A null current preset then fails the
        // assertion instead of throwing on unboxing.
        assertEquals(Integer.valueOf(2), server.currentPreset("cam-0002"));

        Answer<Void> del = new Answer<>();
        new DelPresetTask(new UseAndDelPresetParam("cam-0002", 3), del::set).execute();
        assertEquals(0, await(del).code);
        assertFalse(server.hasPreset("cam-0002", 3));
        // Deleting preset 3 leaves two presets. Using preset 3 afterwards is refused with
        // ERR_PRESET.
        assertEquals(2, await(queryPresets("cam-0002")).list.size());

        Answer<Void> again = new Answer<>();
        new UsePresetTask(new UseAndDelPresetParam("cam-0002", 3), again::set).execute();
        assertEquals(ImosServer.ERR_PRESET, await(again).code);

        Answer<PresetInfo> unknown = await(queryPresets("cam-9999"));
        assertEquals(ImosServer.ERR_CAMERA, unknown.code);
        // On an error the list is null, not empty.
        assertNull(unknown.list);
    }

    private static Answer<ResourceInfo> queryResources(String org, String match, QueryCondition qc) {
        Answer<ResourceInfo> a = new Answer<>();
        new QueryResourceTask(new QueryResourceParam(org, match, qc), a::set).execute();
        return a;
    }

    private static Answer<PresetInfo> queryPresets(String camera) {
        Answer<PresetInfo> a = new Answer<>();
        new QueryPresetTask(new QueryPresetParam(camera, new QueryCondition(0, 20, false)), a::set).execute();
        return a;
    }
}

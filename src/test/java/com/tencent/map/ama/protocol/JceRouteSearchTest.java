package com.tencent.map.ama.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.protocol.common.Gps;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.CarRouteReq;
import com.tencent.map.ama.protocol.routesearch.LimitArea;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.WalkMarker;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.sosomap.Header;
import com.tencent.map.ama.protocol.sosomap.Package;
import com.tencent.map.ama.protocol.sosomap.Result;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.ama.util.Compression;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The route-search structs through the JCE codec stand-in (stubs/java/com/qq/taf/jce). */
public class JceRouteSearchTest {

    private static <T extends JceStruct> T decode(byte[] bytes, T struct) {
        JceInputStream in = new JceInputStream(bytes);
        in.setServerEncoding("UTF-8");
        struct.readFrom(in);
        return struct;
    }

    private static Point point(int lon, int lat) {
        Point p = new Point();
        p.longitude = lon;
        p.latitude = lat;
        return p;
    }

    private static SimplePOIRequestInfo poi(String name, Point p) {
        SimplePOIRequestInfo poi = new SimplePOIRequestInfo();
        poi.name = name;
        poi.city = "银川市";
        poi.point = p;
        return poi;
    }

    /** A car route request as CarRouteReqParam fills it: nested POIs, lists, a byte array and both maps. */
    private static CarRouteReq carRouteReq() {
        CarRouteReq req = new CarRouteReq();
        req.start = poi("鼓楼", point(106278179, 38466370));
        req.dest = poi("宁夏博物馆", point(106229000, 38487000));
        req.city = "银川市";
        req.pass = new ArrayList<>(Arrays.asList(poi("途经点", point(106250000, 38470000))));
        req.passtag = new byte[]{1, 0, -1};
        Gps gps = new Gps();
        gps.lon = 106278179;
        gps.gps_timestamp = 1700000000123L;
        req.gps = new ArrayList<>(Arrays.asList(gps));
        LimitArea area = new LimitArea();
        area.vertices = new ArrayList<>(Arrays.asList(point(1, 2), point(-3, -4)));
        req.limit_area_list = new ArrayList<>(Arrays.asList(area));
        req.exempted_limitids = new ArrayList<>(Arrays.asList(7, Integer.MIN_VALUE));
        req.ref_routeids = new ArrayList<>(Arrays.asList("r1", ""));
        req.trans_data = new HashMap<>();
        req.trans_data.put("scene", "gov");
        req.trans_data_v2 = new HashMap<>();
        req.trans_data_v2.put("blob", new byte[]{9, 8, 7});
        req.phone_dir = 271.5F;
        req.ts = Long.MAX_VALUE;
        req.bNeedUrl = true;
        req.prefer_shorttime = 1;
        return req;
    }

    @Test
    public void carRouteReqRoundTrips() {
        CarRouteReq req = carRouteReq();
        CarRouteReq back = decode(req.toByteArray("UTF-8"), new CarRouteReq());
        assertEquals(req, back);
        assertNotSame(req.start, back.start);
        assertEquals("鼓楼", back.start.name);
        assertArrayEquals(new byte[]{9, 8, 7}, back.trans_data_v2.get("blob"));
        assertEquals(-4, back.limit_area_list.get(0).vertices.get(1).latitude);
        assertEquals(-1, back.prefer);
        assertNull(back.truck_params);
    }

    @Test
    public void requiredAbsentFailsAndOptionalAbsentKeepsDefault() {
        // WalkRouteRsp reads iErrNo (tag 0) as required: a stream that starts at a higher tag fails.
        WalkRouteRsp rsp = new WalkRouteRsp();
        rsp.iErrNo = 3;
        rsp.strUrl = "u";
        byte[] full = rsp.toByteArray();
        assertEquals(3, decode(full, new WalkRouteRsp()).iErrNo);
        try {
            decode(poi("x", null).toByteArray(), new WalkRouteRsp()); // tags 1.. only, no 0
            fail("required iErrNo absent");
        } catch (JceDecodeException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("tag 0"));
        }
        // WalkMarker requires tags 0 to 2.
        try {
            decode(new byte[0], new WalkMarker());
            fail("required distance absent");
        } catch (JceDecodeException expected) {
        }
        // Every CarRouteReq tag is optional: an empty stream leaves the initial values.
        CarRouteReq empty = decode(new byte[0], new CarRouteReq());
        assertEquals(-1, empty.prefer);
        assertEquals(-1.0F, empty.phone_dir, 0F);
        assertNull(empty.start);
        // Truncated data and a type that does not match the tag fail too.
        byte[] bytes = carRouteReq().toByteArray();
        try {
            decode(Arrays.copyOf(bytes, bytes.length / 2), new CarRouteReq());
            fail("truncated");
        } catch (JceDecodeException expected) {
        }
        try {
            decode(poi("x", null).toByteArray(), new Point()); // tag 1 is a string, Point wants an int
            fail("type mismatch");
        } catch (JceDecodeException expected) {
        }
    }

    @Test
    public void displayPrintsFieldNames() {
        StringBuilder sb = new StringBuilder();
        carRouteReq().display(sb, 0);
        String text = sb.toString();
        assertTrue(text, text.contains("city: 银川市\n"));
        assertTrue(text, text.contains("start: {\n\tpoint: {\n\t\tlongitude: 106278179\n"));
        assertTrue(text, text.contains("exempted_limitids: 2, [\n\t7\n\t-2147483648\n]\n"));
        assertTrue(text, text.contains("passtag: 0100ff\n"));
        StringBuilder simple = new StringBuilder();
        point(1, 2).displaySimple(simple, 0);
        assertEquals("1|2", simple.toString());
    }

    /** The framing JceRequestHelper.buildPackageDetailed builds and parsePackage/parseResponse read. */
    @Test
    public void packageFramingRoundTrips() {
        CarRouteReq req = carRouteReq();
        Header header = new Header();
        header.strPf = "Android15";
        header.strUserId = null;
        header.strChannel = "sdk_partner";
        Package pkg = new Package();
        pkg.eCmd = 10101;
        pkg.strSubCmd = "CMD_ROUTE_CAR_SNS";
        pkg.cEncodeType = 3;
        pkg.uin = "0";
        pkg.head = header.toByteArray("UTF-8");
        pkg.busiBuff = Compression.deflate(req.toByteArray("UTF-8"));
        Tag tag = new Tag();
        tag.setKey("apikey");
        tag.setValue("KEY".getBytes());
        pkg.vTag = new ArrayList<>(Arrays.asList(tag));

        Package got = decode(pkg.toByteArray("UTF-8"), new Package());
        assertEquals(10101, got.eCmd);
        assertEquals("CMD_ROUTE_CAR_SNS", got.strSubCmd);
        assertEquals(3, got.cEncodeType);
        assertEquals("apikey", got.vTag.get(0).key);
        assertArrayEquals("KEY".getBytes(), got.vTag.get(0).value);
        Header gotHeader = decode(got.head, new Header());
        assertEquals("sdk_partner", gotHeader.strChannel);
        assertNull(gotHeader.strUserId);
        assertNull(gotHeader.stResult); // a request header: parseResponse would report -1
        assertEquals(req, decode(Compression.inflate(got.busiBuff), new CarRouteReq()));

        // A reply header carries the result; a package without its head fails to read.
        header.stResult = new Result();
        header.stResult.iErrCode = 2006;
        header.stResult.strErrDesc = "key refused";
        Result result = decode(header.toByteArray(), new Header()).stResult;
        assertEquals(2006, result.iErrCode);
        assertEquals("key refused", result.strErrDesc);
        try {
            decode(new WalkRouteRsp().toByteArray(), new Package());
            fail("Package without its fields");
        } catch (JceDecodeException expected) {
        }
    }
}

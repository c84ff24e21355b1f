// MallServer: a small working stand-in of the mall app's backend, for tests and tries; it keeps its state in memory, seeded from seed.json.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Answers every ApiService request at its path with the JSON the app's beans read. Lists page by
 * the page number sent (currPage); data.pageSize is the number of pages, as the callers read it.
 * Image URLs are stored as "img/..." and sent as this server's own URLs.
 */
public class MallServer {

    static final int PER_PAGE = 6;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The answers whose bean is ApiResponse1, with an int code. */
    private static final List<String> INT_CODE = Arrays.asList("getCode", "getUpPassword", "getUpPhone",
            "setUpPhoto", "getAboutUs", "getVersion", "get_course");

    private final HttpServer http;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private JsonObject db;
    private int seq;
    private volatile boolean down;

    /** A request the server refuses, with the message the app shows. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private MallServer(int port) {
        reset();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on this machine's loopback address, on the port (0 = a free one). */
    public static MallServer start(int port) {
        return new MallServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Throws the state away and reads it again from seed.json. */
    public synchronized void reset() {
        try (InputStream in = MallServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seq = 1000;
        down = false;
        uploads.clear();
        smsCodes.clear();
        for (JsonObject o : all("orders")) {
            JsonArray goods = new JsonArray();
            for (JsonObject g : objects(o.getAsJsonArray("orderGoods"))) {
                JsonObject og = orderGoods(s(g, "productId"), i(g, "number"));
                og.addProperty("orderGoodsId", s(g, "orderGoodsId"));
                og.addProperty("comment", "true".equals(s(g, "comment")) ? "true" : "false");
                goods.add(og);
            }
            o.add("orderGoods", goods);
        }
    }

    /** While down, every request fails with 503, as when the network or the server is gone; reset() ends it. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The rows of a table as they stand, for a look at what the app sent that no request reads back. */
    public synchronized List<JsonObject> rows(String table) {
        return all(table);
    }

    /** java mallserver.MallServer [port]: serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        MallServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Mall server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath().substring(1);
        String type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            if (path.startsWith("img/")) {
                out = image(path);
                type = out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                status = out.length > 0 ? 200 : 404;
            } else {
                JsonObject q = request(ex);
                JsonObject answer;
                synchronized (this) {
                    try {
                        answer = route(path, q);
                    } catch (Refused e) {
                        answer = fail("400", e.getMessage());
                    }
                }
                if (answer == null) {
                    status = 404;
                    answer = fail("404", "no such request: " + path);
                } else if (INT_CODE.contains(path)) {
                    answer.addProperty("code", i(answer, "code"));
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
                out = GSON.toJson(answer).replace("\"img/", "\"" + base + "img/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The JSON, form or multipart body and the query parameters, in one object. */
    private JsonObject request(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        JsonObject q = new JsonObject();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), q);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, q);
        } else if (!text.trim().isEmpty()) {
            q = JsonParser.parseString(text).getAsJsonObject();
        }
        form(ex.getRequestURI().getRawQuery(), q);
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try (InputStream closing = in) {
            for (int n; closing != null && (n = closing.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
        }
        return buf.toByteArray();
    }

    private static void form(String text, JsonObject q) throws UnsupportedEncodingException {
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            q.addProperty(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts as strings, file parts as Base64 (as the JSON requests carry images). */
    private static void multipart(byte[] body, String boundary, JsonObject q) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, head).contains("filename=");
            q.addProperty(key, file ? Base64.getEncoder().encodeToString(bytes) : new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private byte[] image(String path) throws IOException {
        synchronized (this) {
            if (uploads.containsKey(path)) {
                return uploads.get(path);
            }
        }
        return path.contains("..") || path.endsWith("/") ? new byte[0] : read(MallServer.class.getResourceAsStream(path));
    }

    // ---- requests

    private JsonObject route(String path, JsonObject q) {
        switch (path) {
            // account
            case "getCode": return getCode(q);
            case "getRegister": return register(q);
            case "getLogin": return login(q);
            case "wxLogin": return otherLogin(q);
            case "wxLoginBangDingPhone": return bindPhone(q);
            case "sns/oauth2/access_token": return wxToken(q);
            case "editMyinfos":
                copy(user(q), q, "nickName", "sex", "birthday");
                return ok("修改成功", null);
            case "setUpPhoto":
            case "uploadFile": return avatar(q);
            case "getUpPhone": return changePhone(q);
            case "getUpPassword": return changePassword(q);
            case "getAboutUs": return ok("", db.get("about"));
            case "getVersion": return ok("", db.get("version"));
            // addresses and regions
            case "getAddass": return addresses(q);
            case "setUpAddress": return saveAddress(q);
            case "setDefaultAddress":
                makeDefault(address(q));
                return ok("默认地址修改成功", null);
            case "delAddress":
                drop("addresses", address(q));
                return ok("删除地址成功", null);
            case "getProvinceCityArea": return ok("", db.get("regions"));
            // goods, shops and search
            case "getIndexData": return indexData(q);
            case "getSearchOrder": return search(q);
            case "getHotAndHistory": return hotAndHistory(q);
            case "getDelSearch": return deleteHistory(q);
            case "getCommodityType": return ok("", db.get("categories"));
            case "getGoodsInfos": return goodsInfo(q);
            case "getShopsList": return shopList(q, all("shops"));
            case "getFollowShopsList": return followedShops(q);
            case "getShopsDetails": return shopDetails(q);
            case "followShop": return follow(q);
            case "getCollect": return collected(q);
            case "getComments": return comments(q, where("comments", "goodsId", s(q, "goodsId")));
            case "getMyComments": return comments(q, where("comments", "userId", s(q, "userId")));
            // cart and orders
            case "addCart": return addCart(q);
            case "getMyCart": return cart(q);
            case "delMyCart": return deleteCart(q);
            case "addPrice": return price(q);
            case "addOrder": return addOrder(q);
            case "myOrder": return orders(q);
            case "myOrderInfo": return ok("", orderView(order(q), false));
            case "cancleOrder": return cancelOrder(q);
            case "deleOrder": return deleteOrder(q);
            case "getQure": return confirmOrder(q);
            case "getLogisticsInformation": return logistics(q);
            case "getSaidan": return review(q);
            case "pay":
            case "payZfb": return pay(q, path.equals("payZfb"));
            // after-sales
            case "myOrderShouhou": return applyRefund(q);
            case "refundList": return refunds(q);
            case "refundInfo": return ok("", refundView(refund(q)));
            case "cleanRefund": return cancelRefund(q);
            case "addRefundExpress": return refundExpress(q);
            // messages, feedback, merchant applications
            case "newCountPush": return messageCount(q);
            case "getNews": return messages(q);
            case "deleNews": return deleteMessage(q, "id", s(q, "id"));
            case "delPush": return deleteMessage(q, "pushId", s(q, "pushId"));
            case "feedback": return feedback(q);
            case "ReqtPersonal": return application(q);
            case "putPersonal": return apply(q, "1");
            case "putEnterprise": return apply(q, "2");
            case "get_course": return courses(q);
            case "save_course": return saveCourse(q);
            default: return null;
        }
    }

    // ---- account

    private JsonObject getCode(JsonObject q) {
        String tel = s(q, "tel");
        check(!tel.isEmpty(), "手机号不能为空");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        return ok("验证码已发送", new JsonPrimitive(code));
    }

    /** The SMS code last sent to tel must match; it is used up by a success. */
    private void checkCode(String tel, String code) {
        check(!code.isEmpty() && code.equals(smsCodes.get(tel)), "验证码错误");
        smsCodes.remove(tel);
    }

    private JsonObject newUser(String tel) {
        JsonObject u = obj("id", newId(), "userName", tel, "nickName", tel.isEmpty() ? "" : "用户" + tel.substring(Math.max(0, tel.length() - 4)),
                "sex", "0", "wechat", "", "qq", "", "tel", tel, "img", "img/avatar.png", "password", "", "birthday", "",
                "state", "1", "isDel", "0", "addTime", now());
        t("users").add(u);
        return u;
    }

    private JsonObject register(JsonObject q) {
        String tel = s(q, "tel");
        check(!tel.isEmpty(), "手机号不能为空");
        check(one("users", "tel", tel) == null, "该手机号已注册");
        check(!s(q, "password").isEmpty(), "密码不能为空");
        checkCode(tel, s(q, "telcode"));
        JsonObject u = newUser(tel);
        u.addProperty("password", s(q, "password"));
        return ok("注册成功", u);
    }

    private JsonObject login(JsonObject q) {
        String tel = s(q, "tel");
        JsonObject u = found(tel.isEmpty() ? null : one("users", "tel", tel), "该手机号未注册");
        check(s(u, "password").equals(s(q, "password")), "密码错误");
        return ok("登录成功", list(u));
    }

    /** WeChat (otherLoginType "1") or QQ ("2") by openid: 410 until the account has a phone. */
    private JsonObject otherLogin(JsonObject q) {
        String field = "2".equals(s(q, "otherLoginType")) ? "qq" : "wechat";
        String openId = s(q, "openId");
        check(!openId.isEmpty(), "授权失败");
        JsonObject u = one("users", field, openId);
        if (u == null) {
            u = newUser("");
            u.addProperty(field, openId);
            u.addProperty("nickName", field.equals("qq") ? "QQ用户" : "微信用户");
        }
        if (s(u, "tel").isEmpty()) {
            return fail("410", "请先绑定手机号");
        }
        return ok("登录成功", list(u));
    }

    /** Binds the openid to the phone: to its account if there is one, else the phone joins the openid's. */
    private JsonObject bindPhone(JsonObject q) {
        String openId = s(q, "openId");
        String tel = s(q, "tel");
        check(!openId.isEmpty() && !tel.isEmpty(), "手机号不能为空");
        checkCode(tel, s(q, "telcode"));
        String field = "2".equals(s(q, "otherLoginType")) ? "qq" : "wechat";
        JsonObject pending = one("users", field, openId);
        JsonObject owner = one("users", "tel", tel);
        if (owner == null) {
            owner = pending != null ? pending : newUser("");
            owner.addProperty("tel", tel);
            owner.addProperty("userName", tel);
        } else if (pending != null && pending != owner) {
            drop("users", pending);
        }
        owner.addProperty(field, openId);
        return ok("绑定成功", list(owner));
    }

    /** Stands in for WeChat's token exchange: the auth code becomes the openid "wx_" + code. */
    private JsonObject wxToken(JsonObject q) {
        // WeChat's token exchange reads appid, secret, code and grant_type, accepts each code only
        // once, and returns an openid fixed for that user and app. This stub reads only code and
        // builds every value from it, so the same code can be sent again and always gives the same
        // openid. An empty code is the only case that gets the invalid-code error here. expires_in
        // is sent as the string "7200", where WeChat sends a number.
        String code = s(q, "code");
        if (code.isEmpty()) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        return obj("access_token", "token_" + code, "expires_in", "7200", "refresh_token", "refresh_" + code,
                "openid", "wx_" + code, "scope", "snsapi_userinfo", "unionid", "union_" + code);
    }

    private JsonObject user(JsonObject q) {
        return found(s(q, "userId").isEmpty() ? null : one("users", "id", s(q, "userId")), "请先登录");
    }

    private JsonObject avatar(JsonObject q) {
        JsonObject u = user(q);
        check(!s(q, "userImg").isEmpty(), "请选择图片");
        u.addProperty("img", saveImage(s(q, "userImg")));
        return ok("上传成功", u.get("img"));
    }

    private JsonObject changePhone(JsonObject q) {
        JsonObject u = user(q);
        String tel = s(q, "newTel");
        check(!tel.isEmpty(), "请输入手机号");
        check(one("users", "tel", tel) == null, "该手机号已被使用");
        checkCode(tel, s(q, "telcode"));
        if (s(u, "userName").equals(s(u, "tel"))) {
            u.addProperty("userName", tel);
        }
        u.addProperty("tel", tel);
        return ok("手机号修改成功", null);
    }

    private JsonObject changePassword(JsonObject q) {
        String tel = s(q, "tel");
        JsonObject u = found(tel.isEmpty() ? null : one("users", "tel", tel), "该手机号未注册");
        check(!s(q, "password").isEmpty(), "请输入新密码");
        checkCode(tel, s(q, "telcode"));
        u.addProperty("password", s(q, "password"));
        return ok("密码修改成功", null);
    }

    // ---- addresses

    private JsonObject addresses(JsonObject q) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = where("addresses", "userId", s(q, "userId"));
        mine.sort(Comparator.comparing(a -> !"true".equals(s(a, "isDefault"))));
        Map<String, String> names = new HashMap<>();
        for (JsonObject p : all("regions")) {
            names.put(s(p, "sheng"), s(p, "provinceName"));
            for (JsonObject c : objects(p.getAsJsonArray("cityEntiy"))) {
                names.put(s(c, "shi"), s(c, "cityName"));
                for (JsonObject area : objects(c.getAsJsonArray("areaEntiy"))) {
                    names.put(s(area, "quxian"), s(area, "areaName"));
                }
            }
        }
        for (JsonObject a : mine) {
            JsonObject v = a.deepCopy();
            v.addProperty("id", s(a, "addressId"));
            v.addProperty("provinceName", names.get(s(a, "sheng")));
            v.addProperty("cityName", names.get(s(a, "shi")));
            v.addProperty("areaName", names.get(s(a, "quxian")));
            out.add(v);
        }
        return ok("", out);
    }

    private JsonObject address(JsonObject q) {
        return found(one("addresses", "addressId", s(q, "addressId"), "userId", s(user(q), "id")), "地址不存在");
    }

    private void makeDefault(JsonObject a) {
        for (JsonObject other : where("addresses", "userId", s(a, "userId"))) {
            other.addProperty("isDefault", other == a ? "true" : "false");
        }
    }

    private JsonObject saveAddress(JsonObject q) {
        JsonObject a;
        if (s(q, "addressId").isEmpty()) {
            a = obj("addressId", newId(), "userId", s(user(q), "id"), "isDefault", "false");
            t("addresses").add(a);
        } else {
            a = address(q);
        }
        check(!s(q, "userRealName").isEmpty() && !s(q, "userTel").isEmpty() && !s(q, "address").isEmpty(), "请填写完整的收货信息");
        a.addProperty("userName", s(q, "userRealName"));
        a.addProperty("tel", s(q, "userTel"));
        copy(a, q, "sheng", "shi", "quxian", "address");
        if ("true".equals(s(q, "isDefault"))) {
            makeDefault(a);
        } else {
            a.addProperty("isDefault", "false");
        }
        return ok("保存成功", null);
    }

    // ---- goods, shops, search

    private JsonObject goods(String id) {
        return found(one("goods", "goodsId", id), "商品不存在");
    }

    private JsonObject shop(String id) {
        return found(one("shops", "shopId", id), "店铺不存在");
    }

    private int commentCount(JsonObject g) {
        return where("comments", "goodsId", s(g, "goodsId")).size();
    }

    /** A goods card as the lists read it; the search list reads gallery as one string. */
    private JsonObject card(JsonObject g, boolean galleryAsString) {
        JsonObject v = g.deepCopy();
        for (String key : new String[]{"specs", "products", "attributes"}) {
            v.remove(key);
        }
        copy(v, shop(s(g, "shopId")), "shopType", "shopCategory", "shopAddress");
        v.addProperty("retaiPrice", d(g, "retailPrice"));
        v.addProperty("salesVoume", s(g, "salesVolume"));
        v.addProperty("pls", String.valueOf(commentCount(g)));
        if (galleryAsString) {
            JsonArray gallery = g.getAsJsonArray("gallery");
            v.addProperty("gallery", gallery.size() > 0 ? gallery.get(0).getAsString() : "");
        }
        return v;
    }

    /** Goods by name, category, newness and price range, sorted by comments (pls) or sales (xl): 1 most first, 2 fewest. */
    private List<JsonObject> findGoods(JsonObject q) {
        String name = s(q, "searchName");
        String[] range = s(q, "sectionValue").split(",");
        List<JsonObject> found = filter(all("goods"), g -> (name.isEmpty() || s(g, "goodsName").contains(name) || s(g, "brief").contains(name))
                && (s(q, "typeId").isEmpty() || s(q, "typeId").equals(s(g, "typeId")))
                && (s(q, "detailedId").isEmpty() || s(q, "detailedId").equals(s(g, "detailedId")))
                && (!"1".equals(s(q, "newGoods")) || "true".equals(s(g, "isNew")))
                && (range[0].isEmpty() || d(g, "retailPrice") >= Double.parseDouble(range[0]))
                && (range.length < 2 || d(g, "retailPrice") <= Double.parseDouble(range[1])));
        int pls = i(q, "pls");
        int xl = i(q, "xl");
        if (pls > 0 || xl > 0) {
            Comparator<JsonObject> by = pls > 0 ? Comparator.comparingInt(this::commentCount)
                    : Comparator.comparingDouble(g -> d(g, "salesVolume"));
            found.sort((pls > 0 ? pls : xl) == 1 ? by.reversed() : by);
        }
        return found;
    }

    private JsonObject indexData(JsonObject q) {
        JsonObject goods = page(q, findGoods(q), g -> card(g, false));
        JsonObject data = goods.deepCopy();
        data.remove("obj");
        data.add("goods", goods);
        data.add("ad", list(filter(all("banners"), b -> !b.has("shopId")).toArray()));
        data.add("section", db.get("sections"));
        return ok("", data);
    }

    /** The search list; a search by name on its first page goes into the user's history and the hot terms. */
    private JsonObject search(JsonObject q) {
        String name = s(q, "searchName").trim();
        if (!name.isEmpty() && i(q, "currPage") <= 1) {
            if (!s(q, "userId").isEmpty()) {
                JsonObject old = one("history", "userId", s(q, "userId"), "searchName", name);
                if (old != null) {
                    drop("history", old);
                }
                t("history").add(obj("historyId", newId(), "userId", s(q, "userId"), "searchName", name));
            }
            JsonObject hot = one("hot", "hotName", name);
            if (hot == null) {
                hot = obj("hotName", name, "count", 0);
                t("hot").add(hot);
            }
            hot.addProperty("count", i(hot, "count") + 1);
        }
        return ok("", page(q, findGoods(q), g -> card(g, true)));
    }

    private JsonObject hotAndHistory(JsonObject q) {
        List<JsonObject> hot = all("hot");
        hot.sort(Comparator.comparingInt((JsonObject h) -> i(h, "count")).reversed());
        JsonArray hots = new JsonArray();
        for (JsonObject h : hot.subList(0, Math.min(10, hot.size()))) {
            hots.add(obj("hotId", String.valueOf(hots.size() + 1), "hotName", s(h, "hotName")));
        }
        List<JsonObject> history = where("history", "userId", s(q, "userId"));
        Collections.reverse(history);
        return ok("", obj("hot", hots, "history", list(history.toArray())));
    }

    private JsonObject deleteHistory(JsonObject q) {
        String id = s(q, "historyId");
        for (JsonObject h : filter(where("history", "userId", s(user(q), "id")), h -> id.isEmpty() || id.equals(s(h, "historyId")))) {
            drop("history", h);
        }
        return ok("删除成功", null);
    }

    /** The user's follow of goods (followType "3") or of a shop (any other type), or null. */
    private JsonObject follows(String userId, String valueId, boolean goods) {
        List<JsonObject> found = filter(where("follows", "userId", userId, "valueId", valueId), f -> "3".equals(s(f, "followType")) == goods);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject goodsInfo(JsonObject q) {
        JsonObject g = goods(s(q, "goodsId"));
        List<JsonObject> comments = newestFirst(where("comments", "goodsId", s(g, "goodsId")), "addTime");
        JsonArray infos = new JsonArray();
        for (JsonObject p : objects(g.getAsJsonArray("products"))) {
            JsonArray names = new JsonArray();
            JsonArray values = p.getAsJsonArray("values");
            for (int k = 0; k < values.size(); k++) {
                names.add(obj("productName", values.get(k).getAsString(),
                        "tabName", s(g.getAsJsonArray("specs").get(k).getAsJsonObject(), "tabName")));
            }
            infos.add(obj("productId", s(p, "productId"), "url", s(p, "url"), "price", d(p, "price"),
                    "number", i(p, "number"), "productInfo", names));
        }
        return ok("", obj("goods", card(g, false), "goodsComment", comments.isEmpty() ? null : commentView(comments.get(0)),
                "goodsSv", s(g, "salesVolume"), "isFollowGoods", String.valueOf(follows(s(q, "userId"), s(g, "goodsId"), true) != null),
                "shopTel", s(shop(s(g, "shopId")), "shopTel"), "total", comments.size(), "productInfos", infos,
                "productValue", g.get("specs"), "goodsAttribute", g.get("attributes")));
    }

    private JsonObject shopRow(JsonObject sh) {
        return obj("shopId", s(sh, "shopId"), "shopName", s(sh, "shopName"), "shopCategory", s(sh, "shopCategory"), "shopImg", s(sh, "shopImg"));
    }

    /** Shops, sorted by the comments on their goods when pls is 1 (most first) or 2. */
    private JsonObject shopList(JsonObject q, List<JsonObject> shops) {
        int pls = i(q, "pls");
        if (pls > 0) {
            Comparator<JsonObject> by = Comparator.comparingInt(sh -> shopComments(s(sh, "shopId")));
            shops.sort(pls == 1 ? by.reversed() : by);
        }
        return ok("", page(q, shops, this::shopRow));
    }

    private int shopComments(String shopId) {
        return where("goods", "shopId", shopId).stream().mapToInt(this::commentCount).sum();
    }

    private JsonObject followedShops(JsonObject q) {
        String userId = s(user(q), "id");
        return shopList(q, filter(all("shops"), sh -> follows(userId, s(sh, "shopId"), false) != null));
    }

    private JsonObject shopDetails(JsonObject q) {
        JsonObject sh = shop(s(q, "shopId"));
        JsonObject info = sh.deepCopy();
        info.addProperty("fansNo", String.valueOf(filter(where("follows", "valueId", s(sh, "shopId")), f -> !"3".equals(s(f, "followType"))).size()));
        info.addProperty("followType", s(sh, "shopCategory"));
        info.addProperty("isFollow", String.valueOf(follows(s(q, "userId"), s(sh, "shopId"), false) != null));
        JsonArray goods = new JsonArray();
        for (JsonObject g : where("goods", "shopId", s(sh, "shopId"))) {
            goods.add(obj("goodsId", s(g, "goodsId"), "picUrl", s(g, "picUrl"), "goodsName", s(g, "goodsName"),
                    "salesVolume", s(g, "salesVolume"), "counterPrice", s(g, "counterPrice"), "retailPrice", d(g, "retailPrice")));
        }
        return ok("", obj("shopInfos", info, "shopAd", list(where("banners", "shopId", s(sh, "shopId")).toArray()), "shopGoods", goods));
    }

    /** Follows a shop (followType "1"/"2") or goods ("3"), or unfollows it when already followed. */
    private JsonObject follow(JsonObject q) {
        String userId = s(user(q), "id");
        boolean goods = "3".equals(s(q, "followType"));
        String valueId = s(q, "valueId");
        if (goods) {
            goods(valueId);
        } else {
            shop(valueId);
        }
        JsonObject old = follows(userId, valueId, goods);
        if (old != null) {
            drop("follows", old);
            return ok("取消成功", null);
        }
        t("follows").add(obj("userId", userId, "valueId", valueId, "followType", s(q, "followType")));
        return ok("关注成功", null);
    }

    private JsonObject collected(JsonObject q) {
        String userId = s(user(q), "id");
        return ok("", page(q, filter(all("goods"), g -> follows(userId, s(g, "goodsId"), true) != null), g -> card(g, false)));
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject u = one("users", "id", s(c, "userId"));
        JsonObject g = one("goods", "goodsId", s(c, "goodsId"));
        v.addProperty("nickName", s(u, "nickName"));
        v.addProperty("userImg", s(u, "img"));
        v.addProperty("goodsName", s(g, "goodsName"));
        v.addProperty("valueId", s(c, "goodsId"));
        v.addProperty("hasPicture", String.valueOf(c.getAsJsonArray("picUrls").size() > 0));
        v.addProperty("type", "0");
        return v;
    }

    private JsonObject comments(JsonObject q, List<JsonObject> found) {
        return ok("", page(q, newestFirst(found, "addTime"), this::commentView));
    }

    // ---- cart, prices, orders

    /** The goods and the product of a product id. */
    private JsonObject[] product(String productId) {
        for (JsonObject g : all("goods")) {
            for (JsonObject p : objects(g.getAsJsonArray("products"))) {
                if (s(p, "productId").equals(productId)) {
                    return new JsonObject[]{g, p};
                }
            }
        }
        throw new Refused("商品规格不存在");
    }

    private JsonObject addCart(JsonObject q) {
        String userId = s(user(q), "id");
        JsonObject[] gp = product(s(q, "productId"));
        int n = i(q, "number");
        check(n > 0, "请选择数量");
        JsonObject line = one("carts", "userId", userId, "productId", s(gp[1], "productId"));
        int total = n + (line == null ? 0 : i(line, "number"));
        check(total <= i(gp[1], "number"), "库存不足");
        if (line == null) {
            line = obj("cartId", newId(), "userId", userId, "productId", i(gp[1], "productId"));
            t("carts").add(line);
        }
        line.addProperty("number", total);
        return ok("加入购物车成功", null);
    }

    private JsonObject cart(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonObject line : where("carts", "userId", s(user(q), "id"))) {
            JsonObject[] gp = product(s(line, "productId"));
            out.add(obj("cartId", s(line, "cartId"), "goodsId", s(gp[0], "goodsId"), "goodsName", s(gp[0], "goodsName"),
                    "isOnSale", "true", "number", i(line, "number"), "picUrl", s(gp[1], "url"), "isSo", s(gp[0], "isSo"),
                    "stock", s(gp[1], "number"), "price", d(gp[1], "price"), "productId", i(gp[1], "productId"),
                    "shopPrice", d(gp[1], "price"), "specifications", gp[1].get("values")));
        }
        return ok("", out);
    }

    /** Removes the user's cart lines of the given product ids. */
    private JsonObject deleteCart(JsonObject q) {
        String userId = s(user(q), "id");
        for (JsonElement id : array(q, "productIds")) {
            JsonObject line = id.isJsonNull() ? null : one("carts", "userId", userId, "productId", id.getAsString());
            if (line != null) {
                drop("carts", line);
            }
        }
        return ok("删除成功", null);
    }

    private JsonObject orderGoods(String productId, int number) {
        JsonObject[] gp = product(productId);
        return obj("goodsId", s(gp[0], "goodsId"), "productId", s(gp[1], "productId"),
                "goodsName", s(gp[0], "goodsName"), "picUrl", s(gp[1], "url"), "shopPrice", d(gp[1], "price"),
                "number", number, "specifications", gp[1].get("values").deepCopy(), "comment", "false");
    }

    /** productIdNumber ([{"productId": number, ...}]) as order goods, grouped by shop: one order each. */
    private Map<String, List<JsonObject>> byShop(JsonObject q) {
        Map<String, List<JsonObject>> shops = new LinkedHashMap<>();
        for (JsonElement m : array(q, "productIdNumber")) {
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet()) {
                check(e.getValue().getAsInt() > 0, "商品数量有误");
                JsonObject og = orderGoods(e.getKey(), e.getValue().getAsInt());
                shops.computeIfAbsent(s(goods(s(og, "goodsId")), "shopId"), k -> new ArrayList<>()).add(og);
            }
        }
        check(!shops.isEmpty(), "请选择商品");
        return shops;
    }

    private static double goodsPrice(List<JsonObject> goods) {
        return round(goods.stream().mapToDouble(og -> d(og, "shopPrice") * i(og, "number")).sum());
    }

    /** The freight of one shop's order: the highest of its goods. */
    private double freight(List<JsonObject> goods) {
        return goods.stream().mapToDouble(og -> d(goods(s(og, "goodsId")), "expressPrice")).max().orElse(0);
    }

    private void restock(JsonObject og, int change) {
        JsonObject p = product(s(og, "productId"))[1];
        p.addProperty("number", i(p, "number") + change);
    }

    private JsonObject price(JsonObject q) {
        user(q);
        double goods = 0;
        double freight = 0;
        for (List<JsonObject> shop : byShop(q).values()) {
            goods += goodsPrice(shop);
            freight += freight(shop);
        }
        return ok("", obj("goodsPrice", money(goods), "expressPrice", money(freight), "totalPrice", money(goods + freight)));
    }

    private JsonObject addOrder(JsonObject q) {
        String userId = s(user(q), "id");
        JsonObject address = found(one("addresses", "addressId", s(q, "addressId"), "userId", userId), "请选择收货地址");
        Map<String, List<JsonObject>> shops = byShop(q);
        List<JsonObject> lines = shops.values().stream().flatMap(List::stream).collect(Collectors.toList());
        for (JsonObject og : lines) {
            check(i(og, "number") <= i(product(s(og, "productId"))[1], "number"), s(og, "goodsName") + " 库存不足");
        }
        for (JsonObject og : lines) {
            og.addProperty("orderGoodsId", newId());
            restock(og, -i(og, "number"));
        }
        JsonArray ids = new JsonArray();
        double total = 0;
        double freightTotal = 0;
        String firstSn = null;
        for (Map.Entry<String, List<JsonObject>> shop : shops.entrySet()) {
            String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (seq + 1);
            firstSn = firstSn == null ? sn : firstSn;
            double freight = freight(shop.getValue());
            JsonObject o = obj("orderId", newId(), "orderSn", sn, "userId", userId, "shopId", shop.getKey(), "orderStatus", "101",
                    "addTime", now(), "consignee", s(address, "userName"), "mobile", s(address, "tel"),
                    "address", s(q, "addressFullName").isEmpty() ? s(address, "address") : s(q, "addressFullName"),
                    "addressId", s(address, "addressId"), "message", s(q, "message"), "freightPrice", freight,
                    "orderGoods", list(shop.getValue().toArray()));
            t("orders").add(o);
            ids.add(i(o, "orderId"));
            total += goodsPrice(shop.getValue()) + freight;
            freightTotal += freight;
        }
        for (JsonElement cartId : array(q, "cartIds")) {
            JsonObject line = cartId.isJsonNull() ? null : one("carts", "cartId", cartId.getAsString(), "userId", userId);
            if (line != null) {
                drop("carts", line);
            }
        }
        return ok("下单成功", obj("orderIds", ids, "orderPrice", money(total), "orderSn", firstSn, "freightPrice", round(freightTotal)));
    }

    /** An order for the lists (orderPrice without freight, as they add freightPrice to pay) or the details (with it). */
    private JsonObject orderView(JsonObject o, boolean forList) {
        JsonObject v = o.deepCopy();
        List<JsonObject> lines = objects(o.getAsJsonArray("orderGoods"));
        double goods = goodsPrice(lines);
        double total = round(goods + d(o, "freightPrice"));
        boolean toReview = lines.stream().anyMatch(og -> !"true".equals(s(og, "comment")));
        v.addProperty("goodsPrice", goods);
        v.addProperty("orderPrice", forList ? goods : total);
        v.addProperty("actualPrice", total);
        v.addProperty("actualprice", String.valueOf(total));
        v.addProperty("freighPrice", d(o, "freightPrice"));
        v.addProperty("commentState", String.valueOf("401".equals(s(o, "orderStatus")) && toReview));
        return v;
    }

    private JsonObject order(JsonObject q) {
        JsonObject o = found(one("orders", "orderId", s(q, "orderId"), "userId", s(user(q), "id")), "订单不存在");
        check(!o.has("deleted"), "订单不存在");
        return o;
    }

    private JsonObject orders(JsonObject q) {
        String status = s(q, "orderStatus");
        List<JsonObject> mine = filter(where("orders", "userId", s(user(q), "id")),
                o -> !o.has("deleted") && (status.isEmpty() || status.equals(s(o, "orderStatus"))));
        return ok("", page(q, newestFirst(mine, "addTime"), o -> orderView(o, true)));
    }

    private JsonObject cancelOrder(JsonObject q) {
        JsonObject o = order(q);
        check("101".equals(s(o, "orderStatus")), "该订单不能取消");
        for (JsonObject og : objects(o.getAsJsonArray("orderGoods"))) {
            restock(og, i(og, "number"));
        }
        o.addProperty("orderStatus", "102");
        o.addProperty("cancelState", s(q, "cancelState"));
        o.addProperty("endTime", now());
        return ok("订单已取消", null);
    }

    private JsonObject deleteOrder(JsonObject q) {
        JsonObject o = order(q);
        check(Arrays.asList("102", "103", "203", "401").contains(s(o, "orderStatus")), "该订单不能删除");
        o.addProperty("deleted", "true");
        return ok("订单已删除", null);
    }

    private JsonObject confirmOrder(JsonObject q) {
        JsonObject o = order(q);
        check("301".equals(s(o, "orderStatus")), "该订单不能确认收货");
        o.addProperty("orderStatus", "401");
        o.addProperty("confirmTime", now());
        return ok("交易完成", null);
    }

    /** The parcel's track, from the order's shipping and receipt. */
    private JsonObject logistics(JsonObject q) {
        JsonObject o = order(q);
        check(!s(o, "shipSn").isEmpty(), "暂无物流信息");
        JsonArray track = new JsonArray();
        if (!s(o, "confirmTime").isEmpty()) {
            track.add(obj("time", s(o, "confirmTime"), "content", "已签收，签收人：" + s(o, "consignee")));
        }
        track.add(obj("time", s(o, "shipTime"), "content", s(o, "shipChannel") + "已揽收，运单号" + s(o, "shipSn")));
        return ok("", obj("name", s(o, "shipChannel"), "no", s(o, "shipSn"), "logo", "img/express.png",
                "state", s(o, "confirmTime").isEmpty() ? "2" : "3", "updateTime", s(track.get(0).getAsJsonObject(), "time"),
                "list", track));
    }

    /** Reviews of received goods ({"inComments": [...]}), each order goods once. */
    private JsonObject review(JsonObject q) {
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonObject c : objects(array(q, "inComments"))) {
            JsonObject found = null;
            for (JsonObject o : where("orders", "userId", s(user(c), "id"))) {
                for (JsonObject og : objects(o.getAsJsonArray("orderGoods"))) {
                    if (s(og, "orderGoodsId").equals(s(c, "orderGoodsId"))) {
                        check("401".equals(s(o, "orderStatus")), "订单完成后才能评价");
                        found = og;
                    }
                }
            }
            check(found != null, "订单商品不存在");
            check(!"true".equals(s(found, "comment")), "该商品已评价");
            check(i(c, "star") >= 1 && i(c, "star") <= 5, "请选择评分");
            todo.add(new JsonObject[]{c, found});
        }
        check(!todo.isEmpty(), "请填写评价");
        for (JsonObject[] co : todo) {
            co[1].addProperty("comment", "true");
            t("comments").add(obj("commentId", newId(), "userId", s(co[0], "userId"), "goodsId", s(co[1], "goodsId"),
                    "orderGoodsId", s(co[1], "orderGoodsId"), "star", d(co[0], "star"), "content", s(co[0], "content"),
                    "picUrls", images(array(co[0], "commentPic")), "specifications", co[1].get("specifications"),
                    "addTime", now(), "officialContent", ""));
        }
        return ok("评论成功", null);
    }

    /** A payment request for unpaid orders: the fields the payment apps take; nothing is paid here. */
    private JsonObject pay(JsonObject q, boolean alipay) {
        String userId = s(user(q), "id");
        double total = 0;
        String sn = "";
        for (JsonElement id : array(q, "orderIds")) {
            JsonObject o = order(obj("orderId", id, "userId", userId));
            check("101".equals(s(o, "orderStatus")), "订单已支付或已关闭");
            o.addProperty("payType", alipay ? "2" : "1");
            total += d(orderView(o, false), "orderPrice");
            sn = sn.isEmpty() ? s(o, "orderSn") : sn;
        }
        check(!sn.isEmpty(), "请选择订单");
        String nonce = Long.toHexString(random.nextLong());
        if (alipay) {
            // A real Alipay app-pay order string carries charset, sign_type, timestamp, version
            // and a signature, and puts out_trade_no and total_amount inside a biz_content JSON
            // value. This stub sends those two fields as plain top-level parameters, with a fixed
            // app_id and no signature.
            return ok("", new JsonPrimitive("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + money(total) + "&nonce=" + nonce));
        }
        // WeChat's app payment takes a prepayid issued by its own unified-order call and a sign
        // computed over the sorted parameters and the merchant key. Here prepayid is built locally
        // from the first order's orderSn and the nonce. sign is the hex of Java's String.hashCode
        // over orderSn, nonce and amount, even though signType says "MD5". appId and partnerid are
        // fixed strings.
        return ok("", obj("appId", "stub_app", "partnerid", "stub_partner", "prepayid", "wx" + sn + nonce, "nonceStr", nonce,
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "signType", "MD5",
                "sign", Integer.toHexString((sn + nonce + money(total)).hashCode()), "out_trade_no", sn));
    }

    // ---- after-sales

    private JsonObject refund(JsonObject q) {
        return found(one("refunds", "refundId", s(q, "refundId")), "售后单不存在");
    }

    private void progress(JsonObject r, int status, String info) {
        r.addProperty("refundStatus", status);
        r.addProperty("updateTime", now());
        r.addProperty("statusTime", now());
        r.getAsJsonArray("progress").add(obj("info", info, "time", now()));
    }

    /** An after-sales request: the order goes to 202 until the shop or the user closes it. */
    private JsonObject applyRefund(JsonObject q) {
        JsonObject o = order(q);
        check(Arrays.asList("201", "301", "401").contains(s(o, "orderStatus")), "该订单不能申请售后");
        check(!s(q, "refundReason").isEmpty(), "请选择退款原因");
        JsonObject r = obj("refundId", newId(), "orderId", s(o, "orderId"), "userId", s(o, "userId"),
                "refundReason", s(q, "refundReason"), "describe", s(q, "describe"), "refundPic", images(array(q, "refundPic")),
                "prevStatus", s(o, "orderStatus"), "shopMessage", "", "addTime", now(), "progress", new JsonArray());
        progress(r, 1, "提交售后申请，等待商家处理");
        t("refunds").add(r);
        o.addProperty("orderStatus", "202");
        o.addProperty("refundId", s(r, "refundId"));
        return ok("提交成功", null);
    }

    private JsonObject refundView(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject o = one("orders", "orderId", s(r, "orderId"));
        v.addProperty("id", s(r, "refundId"));
        v.addProperty("actualPrice", money(d(orderView(o, false), "orderPrice")));
        v.addProperty("transactionaNo", s(o, "orderSn"));
        return v;
    }

    private JsonObject refunds(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonObject r : newestFirst(where("refunds", "userId", s(user(q), "id")), "addTime")) {
            JsonArray goods = new JsonArray();
            for (JsonObject og : objects(one("orders", "orderId", s(r, "orderId")).getAsJsonArray("orderGoods"))) {
                goods.add(obj("picUrl", s(og, "picUrl"), "goodsName", s(og, "goodsName"), "price", s(og, "shopPrice"),
                        "number", s(og, "number"), "refundPrice", money(d(og, "shopPrice") * i(og, "number"))));
            }
            out.add(obj("refundId", s(r, "refundId"), "refundPrice", s(refundView(r), "actualPrice"),
                    "refundStatus", i(r, "refundStatus"), "refundGoods", goods));
        }
        return ok("", out);
    }

    /** The user withdraws the request; the order goes back to where it was. */
    private JsonObject cancelRefund(JsonObject q) {
        JsonObject r = refund(q);
        check(Arrays.asList(1, 2, 4, 5).contains(i(r, "refundStatus")), "该售后单不能取消");
        progress(r, 3, "用户取消售后申请");
        JsonObject o = one("orders", "orderId", s(r, "orderId"));
        o.addProperty("orderStatus", s(r, "prevStatus"));
        o.remove("refundId");
        return ok("取消成功", null);
    }

    /** The return parcel, once the shop has agreed to take the goods back (status 2 to 5). */
    private JsonObject refundExpress(JsonObject q) {
        JsonObject r = refund(q);
        check(i(r, "refundStatus") == 2, "当前无需填写物流信息");
        check(!s(q, "expressName").isEmpty() && !s(q, "expressNo").isEmpty(), "请填写物流信息");
        r.add("refundExpress", obj("expressName", s(q, "expressName"), "expressNo", s(q, "expressNo"),
                "userTel", s(q, "userTel"), "expressPic", images(array(q, "expressPics"))));
        progress(r, 5, "用户已寄回商品，等待商家收货");
        return ok("提交成功", null);
    }

    // ---- messages, feedback, merchant applications

    private JsonObject messageCount(JsonObject q) {
        int push = where("messages", "userId", s(q, "userId"), "isRead", "0", "pushCategory", "2").size();
        int system = where("messages", "userId", s(q, "userId"), "isRead", "0", "pushCategory", "1").size();
        return ok("", obj("tsxxNum", String.valueOf(push), "xtxxNum", String.valueOf(system), "totalNum", String.valueOf(push + system)));
    }

    /** The user's system ("1") or push ("2") messages, newest first; reading them marks them read. */
    private JsonObject messages(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonObject m : newestFirst(where("messages", "userId", s(user(q), "id"), "pushCategory", s(q, "pushCategory")), "addTime")) {
            out.add(m.deepCopy());
            m.addProperty("isRead", "1");
        }
        return ok("", out);
    }

    private JsonObject deleteMessage(JsonObject q, String key, String value) {
        drop("messages", found(value.isEmpty() ? null : one("messages", key, value, "userId", s(user(q), "id")), "消息不存在"));
        return ok("删除成功", null);
    }

    private JsonObject feedback(JsonObject q) {
        user(q);
        check(!s(q, "content").trim().isEmpty(), "请输入反馈内容");
        t("feedback").add(obj("id", newId(), "userId", s(q, "userId"), "feedbackType", s(q, "feedbackType"), "content", s(q, "content"),
                "nickName", s(q, "nickName"), "tel", s(q, "tel"), "imgs", images(array(q, "imgs")), "addTime", now()));
        return ok("感谢您的反馈", null);
    }

    private JsonObject applicationView(JsonObject a) {
        if (a == null) {
            return obj("applyState", "true");
        }
        JsonObject v = a.deepCopy();
        v.addProperty("applyState", "false");
        return v;
    }

    /** A merchant application's state: "true" applyState when there is none; examineState 0 refused, 1 approved, 2 waiting. */
    private JsonObject application(JsonObject q) {
        return ok("", applicationView(one("applications", "userId", s(user(q), "id"), "shopCategory", s(q, "shopCategory"))));
    }

    /** A personal ("1") or enterprise ("2") application, or a new try after a refusal (with its shopId). */
    private JsonObject apply(JsonObject q, String category) {
        String userId = s(user(q), "id");
        check(!s(q, "shopName").isEmpty(), "请填写店铺名称");
        JsonObject a = one("applications", "userId", userId, "shopCategory", category);
        check(a == null || "0".equals(s(a, "examineState")), "申请已提交，请等待审核");
        if (a == null) {
            a = obj("shopId", newId(), "userId", userId, "shopCategory", category);
            t("applications").add(a);
        }
        String[] keys = category.equals("1")
                ? new String[]{"shopName", "shopUsername", "shopTel", "idcard", "email", "detailedId"}
                : new String[]{"shopName", "email", "frName", "shopPhone", "frIdcard", "shopMaster", "gtgsType", "masterTel",
                        "masterIdcard", "companyName", "xyCode", "detailedId"};
        JsonObject shop = obj("id", s(a, "shopId"), "appUserId", userId, "commoditytypeId", s(q, "typeId"), "examineState", "2",
                "shopAddress", s(q, "dpadress"), "shopType", category);
        copy(shop, q, keys);
        for (String photo : new String[]{"frontIdCard", "backIdCard", "handIdCard", "frFIdcard", "frBIdcard", "sjjyFIdcard", "sjjyBIdcard",
                "license", "bankLicence", "productEmpower", "productReport1", "productReport2", "productReport3", "productReport4", "productReport5"}) {
            if (!s(q, photo).isEmpty()) {
                shop.addProperty(photo, saveImage(s(q, photo)));
            }
        }
        shop.add("qtzzPic", images(array(q, "qtzzPic")));
        a.add(category.equals("1") ? "personalShop" : "litemallShop", shop);
        a.addProperty("examineState", "2");
        a.addProperty("message", "申请已提交，请耐心等待审核");
        a.addProperty("time", now());
        return ok("提交成功", applicationView(a));
    }

    private JsonObject courses(JsonObject q) {
        int size = Math.max(1, s(q, "pageCount").isEmpty() ? 10 : i(q, "pageCount"));
        List<JsonObject> saved = all("courses");
        int from = Math.min(saved.size(), (Math.max(1, i(q, "pageNo")) - 1) * size);
        return ok("", new JsonPrimitive(list(saved.subList(from, Math.min(saved.size(), from + size)).toArray()).toString()));
    }

    private JsonObject saveCourse(JsonObject q) {
        check(!s(q, "reqJson").isEmpty(), "reqJson不能为空");
        t("courses").add(obj("reqJson", s(q, "reqJson"), "unionId", s(q, "unionId"), "appId", s(q, "appId"), "addTime", now()));
        return ok("保存成功", null);
    }

    // ---- helpers

    /** A list page: pageSize is the number of pages (at least 1), pageNumber the rows per page. */
    private JsonObject page(JsonObject q, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int page = Math.max(1, i(q, "currPage"));
        int from = Math.min(rows.size(), (page - 1) * PER_PAGE);
        int to = Math.min(rows.size(), from + PER_PAGE);
        JsonArray obj = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            obj.add(view.apply(row));
        }
        return obj("pageSize", Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE), "pageNumber", PER_PAGE,
                "currPage", page, "corrPage", page, "total", rows.size(), "limitFront", from, "limitAfter", to, "obj", obj);
    }

    private String saveImage(String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        String path = "img/up/" + newId() + (bytes.length > 0 && bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        uploads.put(path, bytes);
        return path;
    }

    private JsonArray images(JsonArray base64s) {
        JsonArray urls = new JsonArray();
        for (JsonElement e : base64s) {
            if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                urls.add(saveImage(e.getAsString()));
            }
        }
        return urls;
    }

    private String newId() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new Refused(message);
        }
    }

    private static JsonObject found(JsonObject row, String message) {
        check(row != null, message);
        return row;
    }

    private static void copy(JsonObject to, JsonObject from, String... keys) {
        for (String key : keys) {
            to.addProperty(key, s(from, key));
        }
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject r = obj("code", "200", "message", message.isEmpty() ? "成功" : message, "msg", message.isEmpty() ? "成功" : message);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static JsonObject fail(String code, String message) {
        return obj("code", code, "message", message, "msg", message);
    }

    /** A JSON object of key, value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[k], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[k], (Number) v);
            } else if (v != null) {
                o.addProperty((String) kv[k], v.toString());
            }
        }
        return o;
    }

    private static JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add((JsonElement) item);
        }
        return a;
    }

    /** The text of a field: "" when missing or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonArray t(String table) {
        return db.getAsJsonArray(table);
    }

    /** Removes that very row (JsonArray.remove(element) would take the first equal one). */
    private void drop(String table, JsonObject row) {
        JsonArray a = t(table);
        for (int k = 0; k < a.size(); k++) {
            if (a.get(k) == row) {
                a.remove(k);
                return;
            }
        }
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> keep) {
        return rows.stream().filter(keep).collect(Collectors.toList());
    }

    private List<JsonObject> all(String table) {
        return objects(t(table));
    }

    /** The rows whose fields equal the given key, value pairs. */
    private List<JsonObject> where(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        rows:
        for (JsonObject row : all(table)) {
            for (int k = 0; k < kv.length; k += 2) {
                if (!s(row, kv[k]).equals(kv[k + 1])) {
                    continue rows;
                }
            }
            out.add(row);
        }
        return out;
    }

    private JsonObject one(String table, String... kv) {
        List<JsonObject> found = where(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, timeKey)).reversed());
        return rows;
    }
}

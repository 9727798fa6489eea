package stubserver;

import com.google.gson.Gson;
import com.rentano.jufengsiji.utils.AESUtils3;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/** The backend's state (accounts, sessions, codes, orders, wallets, routes, files) and its requests. */
final class Backend {
    static final String HOST = "https://log.app-host.example";

    static final class Account {
        int id, status_agreement;
        String mobile, password, name = "", avatar = "", pic_sign = "", lat = "", lng = "", loc_time = "";
        BigDecimal balance = BigDecimal.ZERO;
        Application application;
        List<Route> routes = new ArrayList<>();
        List<Record> records = new ArrayList<>();
    }

    static final class Application {
        int status;
        String reason = "", name, mobile, nuclear_carrier, size_length, size_width, size_height, car_num,
                card_z, card_f, license_z, license_f, license_driving, pic_car;
    }

    static final class Route { int id; int[] from, to; }

    static final class Record { String desc, money, create_time; int sign; }

    static final class Order {
        int id, driver, status, status_deposit_refund;
        String out_trade_no, user_name, user_mobile, staff_name, money, money_deposit, desc, package_desc, remark,
                create_time, receive_time = "", car_time = "", finish_time = "", cancel_time = "";
        List<Row> rows = new ArrayList<>();
        List<Receipt> receipts = new ArrayList<>();
    }

    static final class Row {
        int id, send, receive;
        double weight, volume;
        boolean loaded, delivered;
        Receipt receipt;
        String goods_name, send_addr, send_lat, send_lng, receive_addr, receive_lat, receive_lng;
    }

    static final class Receipt { String money_warehousing, money_other, remark, time; int pay_type; List<String> images; }

    static final class Region { int id; String name; List<Region> child = new ArrayList<>(); }

    static final class Data {
        List<Account> accounts;
        List<Order> orders;
        List<Region> regions;
        Map<String, Map<String, String>> documents;
        Map<String, String> version;
    }

    /** A refusal: its msg is what the app toasts; code -100 logs the app out. */
    static final class No extends RuntimeException {
        final int code;
        No(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    private final Data d;
    private final Path files, log;
    private final long delay;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> pendingPays = new HashMap<>();
    private final Map<Integer, Region> regions = new HashMap<>();
    private final Map<Integer, Integer> parents = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService reviews = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-review");
        t.setDaemon(true);
        return t;
    });
    private int routeSeq;

    Backend(Path data, Path files, Path log, long delay) throws IOException {
        d = new Gson().fromJson(Files.readString(data, StandardCharsets.UTF_8), Data.class);
        this.files = files;
        this.log = log;
        this.delay = delay;
        Files.createDirectories(files);
        index(d.regions, 0);
        for (Account a : d.accounts) for (Route r : a.routes) routeSeq = Math.max(routeSeq, r.id);
    }

    private void index(List<Region> list, int parent) {
        for (Region r : list) {
            regions.put(r.id, r);
            parents.put(r.id, parent);
            index(r.child, r.id);
        }
    }

    // dispatch

    synchronized Object call(StubServer.Form f) {
        Map<String, String> p = f.fields;
        String method = p.getOrDefault("method", "");
        try {
            switch (method) {
                case "5bbe3cbf8ac54e8ef31b3e9a42bc7fc6": return login(p);
                case "4021e217d86441959901720872674b10": return code(p);
                case "236ed9af63646b17885ae754c10c4b1e": return register(p);
                case "b7e4a1c09d3f5e2a8c6b0d1f4e7a9c35": return reset(p);
                case "35a99c8b80f0d50d12bcb2463debb029": return document(p);
                default:
            }
            Account a = session(p);
            switch (method) {
                case "d0182708cb12c0e7dac33a6038cf1e07": return ok("获取成功", user(a));
                case "d0182708cb12c0e7773dd1993531553df2e7a05eab6917d6": return saveUser(a, p);
                case "c2d1c07997d05ccf5b3dae183843da88b0b5ba7acd738b0b": return application(a);
                case "c2d1c07997d05ccf5b3dae183843da88b4aea7dcb7843034": return apply(a, p);
                case "7197ea1e196def5d7d4904f67d858f251f08e2ff60015b82": return sign(a, p);
                case "0fbec1cf8b8b1a036f451df9c66cb6cf": return hall(a, p);
                case "0300c775e3a20b40bd629e9a706bc1a5b93194410ecba32f": return openOrder(a, p);
                case "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a": return pay(a, p);
                case "0300c775e3a20b406d23a2707dec02df27b4e978028e271f9de6a99bbdb891c9": return payFailed(a, p);
                case "f5abdcbd81829d5dc5673839d7442f05": return orders(a, p);
                case "cb59ba1d5a86fbc8defa4e882206abaa": return order(a, p);
                case "367ce0394513741b506a63707e41143f552f558fec87b619": return cancel(a, p);
                case "367ce0394513741b0f7423783ede9dd2512e1807dab8476d": return move(a, p, false, false);
                case "367ce0394513741bf7a676ae378a8bc304dec05ae59eb25b": return move(a, p, true, false);
                case "367ce0394513741b0f7423783ede9dd284426077bcdcf6197221208487db72c7": return move(a, p, false, true);
                case "367ce0394513741b0fbb8189cf791263aed8c8293dd85ebe": return move(a, p, true, true);
                case "367ce0394513741bd35b1a60219c6bd962b98553fe331249285c979e441c33b2": return refund(a, p);
                case "367ce0394513741b0c1021a54e877468514b2e258e4d9e0580ed8ac6dffa292d": return saveReceipt(a, p);
                case "367ce0394513741b0c1021a54e877468ea38ce462c5e7fb2465ed258d8409e4c": return receipt(a, p);
                case "367ce0394513741bf5009ceb14396b482b5ebd906dba599b": return locate(a, p);
                case "2f9f4037bd7a1e00a02916796d91e027": return wallet(a, p);
                case "8cfee639289f6d52aa785fe12c1623f9": return withdraw(a, p);
                case "731d6ab2d0e38c822beca9c7f514edb3": return routes(a, p);
                case "731d6ab2d0e38c8284a9585f4520c775": return ok("获取成功", d.regions);
                case "731d6ab2d0e38c82ebc0f1e7b36aca84": return addRoute(a, p);
                case "731d6ab2d0e38c8271d4e0a868615d20": return deleteRoute(a, p);
                case "27b1ec3316a6442f4f3772b51d0de3fb": return version(p);
                default: throw no("未知接口: " + method);
            }
        } catch (No e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    synchronized Object upload(StubServer.Form f) {
        try {
            session(f.fields);
            Map.Entry<String, byte[]> file = f.files.get("file");
            if (file == null || file.getValue().length == 0) throw no("请选择要上传的文件");
            String ext = file.getKey().replaceAll("^.*\\.", "").toLowerCase();
            if (!ext.matches("[a-z0-9]{1,5}") || ext.equals(file.getKey().toLowerCase())) ext = "jpg";
            String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "." + ext;
            try {
                Files.write(files.resolve(name), file.getValue());
            } catch (IOException e) {
                throw no("文件保存失败");
            }
            return ok("上传成功", obj("url", HOST + "/files/" + name));
        } catch (No e) {
            return reply(e.code, e.getMessage(), null);
        }
    }

    /** An uploaded file; the data file's seed-* pictures are drawn on first request. */
    byte[] file(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+") || name.contains("..")) return null;
        Path path = files.resolve(name);
        if (!Files.exists(path)) {
            if (!name.startsWith("seed-")) return null;
            BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
            for (int x = 0; x < 240; x++) for (int y = 0; y < 160; y++) img.setRGB(x, y, x < 8 || y < 8 || x > 231 || y > 151 ? 0x4367FD : rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            Files.write(path, out.toByteArray());
        }
        return Files.readAllBytes(path);
    }

    // accounts

    private Object login(Map<String, String> p) {
        Account a = byMobile(aes(p, "mobile"));
        if (a == null) throw no("账号不存在");
        if (!a.password.equals(p.getOrDefault("password", ""))) throw no("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a.id);
        return ok("登录成功", obj("session_key", token));
    }

    private Object code(Map<String, String> p) {
        String mobile = mobile(aes(p, "mobile"));
        String type = p.getOrDefault("type", "1");
        if (type.equals("1") && byMobile(mobile) != null) throw no("该手机号已注册");
        if (!type.equals("1") && byMobile(mobile) == null) throw no("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        StubServer.appendLog(log, "SMS code for " + mobile + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object register(Map<String, String> p) {
        String mobile = mobile(aes(p, "mobile"));
        String password = passwords(p);
        if (byMobile(mobile) != null) throw no("该手机号已注册");
        checkCode(mobile, p);
        Account a = new Account();
        a.id = d.accounts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        a.mobile = mobile;
        a.password = password;
        a.name = "司机" + mobile.substring(7);
        d.accounts.add(a);
        return ok("注册成功", null);
    }

    private Object reset(Map<String, String> p) {
        String mobile = mobile(aes(p, "mobile"));
        String password = passwords(p);
        Account a = byMobile(mobile);
        if (a == null) throw no("该手机号未注册");
        checkCode(mobile, p);
        a.password = password;
        sessions.values().removeIf(id -> id == a.id);
        return ok("密码重置成功", null);
    }

    private String passwords(Map<String, String> p) {
        String pw = p.getOrDefault("password", ""), again = p.getOrDefault("password_re", "");
        if (pw.isEmpty()) throw no("请输入密码");
        if (pw.length() < 6) throw no("密码长度不能少于6位");
        if (!pw.equals(again)) throw no("两次密码输入不一致");
        return pw;
    }

    private void checkCode(String mobile, Map<String, String> p) {
        String code = p.getOrDefault("code", "").trim();
        if (code.isEmpty()) throw no("请输入验证码");
        if (!codes.containsKey(mobile)) throw no("请先获取验证码");
        if (!codes.get(mobile).equals(code)) throw no("验证码错误");
        codes.remove(mobile);
    }

    private Account session(Map<String, String> p) {
        Integer id = sessions.get(p.getOrDefault("session_key", ""));
        if (id == null) throw new No(-100, "登录已失效，请重新登录");
        return d.accounts.stream().filter(a -> a.id == id).findFirst().orElseThrow();
    }

    private Map<String, Object> user(Account a) {
        return obj("name", a.name, "mobile", a.mobile, "balance", money(a.balance), "avatar", a.avatar,
                "is_apply", a.application != null, "status_driver", a.application == null ? 0 : a.application.status,
                "status_agreement", a.status_agreement);
    }

    private Object saveUser(Account a, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw no("请输入姓名");
        String mobile = mobile(p.getOrDefault("mobile", "").trim());
        Account other = byMobile(mobile);
        if (other != null && other != a) throw no("该手机号已被占用");
        a.name = name;
        a.mobile = mobile;
        a.avatar = p.getOrDefault("avatar", a.avatar);
        return ok("保存成功", null);
    }

    // driver application, contract

    private static final String[][] FORM = {{"name", "姓名"}, {"mobile", "手机号"}, {"nuclear_carrier", "核定载重"},
            {"size_length", "车长"}, {"size_width", "车宽"}, {"size_height", "车高"}, {"car_num", "车牌号"},
            {"card_z", "身份证正面照"}, {"card_f", "身份证反面照"}, {"license_z", "驾驶证正页照"},
            {"license_f", "驾驶证副页照"}, {"license_driving", "行驶证照"}, {"pic_car", "车辆照片"}};

    private Object application(Account a) {
        if (a.application == null) throw no("暂无申请记录");
        return ok("获取成功", new Gson().toJsonTree(a.application));
    }

    private Object apply(Account a, Map<String, String> p) {
        if (a.application != null && a.application.status == 0) throw no("申请审核中，请勿重复提交");
        if (a.application != null && a.application.status == 1) throw no("您已通过驾驶员审核");
        Map<String, String> m = new HashMap<>();
        for (String[] field : FORM) m.put(field[0], p.getOrDefault(field[0], "").trim());
        Application app = new Gson().fromJson(new Gson().toJson(m), Application.class);
        a.application = app;
        later(() -> {
            List<String> missing = new ArrayList<>();
            for (String[] field : FORM) if (m.get(field[0]).isEmpty()) missing.add(field[1]);
            app.status = missing.isEmpty() ? 1 : -1;
            app.reason = missing.isEmpty() ? "" : "资料不完整，缺少：" + String.join("、", missing);
            System.out.println("Review of " + a.mobile + "'s application: " + (missing.isEmpty() ? "approved" : app.reason));
        });
        return ok("提交成功，请等待审核", null);
    }

    private Object sign(Account a, Map<String, String> p) {
        if (a.application == null || a.application.status != 1) throw no("请先成为驾驶员");
        if (a.status_agreement == 1) throw no("合同审核中，请耐心等待");
        if (a.status_agreement == 2) throw no("合同已签署");
        String pic = p.getOrDefault("pic_sign", "").trim();
        if (pic.isEmpty()) throw no("请先签名");
        a.pic_sign = pic;
        a.status_agreement = 1;
        later(() -> {
            a.status_agreement = 2;
            System.out.println("Review of " + a.mobile + "'s contract: signed");
        });
        return ok("提交成功，等待审核", null);
    }

    private Object document(Map<String, String> p) {
        String key = p.containsKey("type") ? p.get("type") : p.containsKey("id") ? p.get("id") : "0";
        Map<String, String> doc = d.documents.get(key.trim());
        if (doc == null) throw no("文档不存在");
        return ok("获取成功", obj("title", doc.get("title"), "content", doc.get("content")));
    }

    private Object version(Map<String, String> p) {
        String newest = d.version.get("name");
        if (compare(newest, p.getOrDefault("version", "")) <= 0) throw no("已是最新版本");
        return ok("发现新版本 " + newest, obj("url", d.version.get("url")));
    }

    private static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    // order hall, taking an order

    private Object hall(Account a, Map<String, String> p) {
        driver(a);
        List<Object> list = page(d.orders.stream().filter(o -> o.status == 0)
                .sorted(Comparator.comparing((Order o) -> o.create_time).reversed()).collect(Collectors.toList()), p)
                .stream().map(o -> {
                    Row first = o.rows.get(0), last = o.rows.get(o.rows.size() - 1);
                    return obj("combine_id", o.id, "send_addr", place(first.send, 2), "receive_addr", place(last.receive, 2),
                            "money", o.money, "time", o.create_time, "staff_name", o.staff_name, "staff_mobile", o.user_mobile,
                            "goods_name", goods(o), "desc", o.desc, "weight", num(o.rows.stream().mapToDouble(r -> r.weight).sum()) + "吨",
                            "volume", num(o.rows.stream().mapToDouble(r -> r.volume).sum()) + "方", "package_desc", o.package_desc);
                }).collect(Collectors.toList());
        return ok("获取成功", obj("list", list));
    }

    private Object openOrder(Account a, Map<String, String> p) {
        Order o = order(integer(p, "combine_id"));
        if (o.status != 0 && o.driver != a.id) throw no("该订单已被接走");
        List<Object> rows = o.rows.stream().map(r -> obj("goods_name", r.goods_name, "volume", num(r.volume) + "方",
                "weight", num(r.weight) + "吨", "send_address", place(r.send, 0) + r.send_addr,
                "receive_address", place(r.receive, 0) + r.receive_addr,
                "send_region", List.of(place(r.send, 2)), "receive_region", List.of(place(r.receive, 2)))).collect(Collectors.toList());
        return ok("获取成功", obj("out_trade_no", o.out_trade_no, "status_desc", statusDesc(o.status), "money", o.money,
                "money_deposit", o.money_deposit, "user_name", o.user_name, "user_mobile", o.user_mobile,
                "order_time", o.create_time, "remark", o.remark, "list", rows));
    }

    private Object pay(Account a, Map<String, String> p) {
        Order o = order(integer(aes(p, "combine_id"), "combine_id"));
        String type = p.getOrDefault("pay_type", "");
        if (type.equals("1")) throw no("暂未开通");
        if (!type.equals("2") && !type.equals("3")) throw no("请选择支付方式");
        if (o.status != 0) throw no("该订单已被接走");
        driver(a);
        if (a.status_agreement != 2) throw no("请先签署合同");
        BigDecimal deposit = new BigDecimal(o.money_deposit);
        if (type.equals("2")) {
            String trade = o.out_trade_no + "-" + a.id + "-" + System.currentTimeMillis();
            pendingPays.put(a.id + ":" + o.id, trade);
            String biz = "{\"out_trade_no\":\"" + trade + "\",\"total_amount\":\"" + money(deposit) + "\",\"subject\":\"订单定金 " + o.out_trade_no + "\"}";
            // This order string has a fixed app_id and no sign or sign_type parameter, whereas
            // Alipay's app payment expects an order string signed with the merchant key that
            // carries sign and sign_type.
            return ok("获取成功", obj("pay_info", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                    + java.net.URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&biz_content=" + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8)));
        }
        if (a.balance.compareTo(deposit) < 0) throw no("余额不足，请先充值");
        pendingPays.remove(a.id + ":" + o.id);
        book(a, deposit.negate(), "支付定金 " + o.out_trade_no);
        o.driver = a.id;
        o.status = 1;
        o.receive_time = now();
        return ok("接单成功", null);
    }

    private Object payFailed(Account a, Map<String, String> p) {
        Order o = order(integer(p, "combine_id"));
        String trade = pendingPays.remove(a.id + ":" + o.id);
        if (trade == null) throw no("没有待支付的订单");
        System.out.println("Payment " + trade + " failed; order " + o.out_trade_no + " stays open");
        return ok("已记录支付失败", null);
    }

    // the driver's orders

    private Object orders(Account a, Map<String, String> p) {
        int status = integer(p, "status");
        if (status != 1 && status != 2 && status != 3 && status != -1) throw no("订单状态错误");
        List<Object> list = page(d.orders.stream().filter(o -> o.driver == a.id && o.status == status)
                .sorted(Comparator.comparing((Order o) -> o.receive_time).thenComparingInt(o -> o.id).reversed())
                .collect(Collectors.toList()), p).stream().map(o -> obj("id", o.id, "out_trade_no", o.out_trade_no,
                "status", o.status, "status_receipt", o.rows.stream().allMatch(r -> r.receipt != null),
                "status_deposit_refund", o.status_deposit_refund, "goods_name", goods(o),
                "send_region", place(o.rows.get(0).send, 1), "receive_region", place(o.rows.get(o.rows.size() - 1).receive, 1),
                "money", o.money, "money_deposit", o.money_deposit, "create_time", o.create_time, "staff_mobile", o.user_mobile))
                .collect(Collectors.toList());
        return ok("获取成功", obj("list", list));
    }

    private Object order(Account a, Map<String, String> p) {
        Order o = mine(a, integer(p, "order_id"));
        List<Object> rows = o.rows.stream().map(r -> obj("id", r.id, "goods_name", r.goods_name, "volume", num(r.volume) + "方",
                "weight", num(r.weight) + "吨", "send_addr", place(r.send, 0) + r.send_addr, "send_lat", r.send_lat,
                "send_lng", r.send_lng, "receive_addr", place(r.receive, 0) + r.receive_addr, "receive_lat", r.receive_lat,
                "receive_lng", r.receive_lng, "driver_lat", a.lat, "driver_lng", a.lng,
                "city_name", a.lat.isEmpty() ? "" : a.loc_time.isEmpty() ? "车辆位置" : "车辆位置（" + a.loc_time + "）",
                "package_show", o.status == 1 && !r.loaded,
                "served_show", (o.status == 1 || o.status == 2) && r.loaded && !r.delivered,
                "receipt_show", o.status != -1 && r.delivered && r.receipt == null,
                "look_show", r.receipt != null)).collect(Collectors.toList());
        return ok("获取成功", obj("status", o.status, "status_desc", statusDesc(o.status), "out_trade_no", o.out_trade_no,
                "money", o.money, "money_deposit", o.money_deposit, "user_name", o.user_name, "user_mobile", o.user_mobile,
                "remark", o.remark, "create_time", o.create_time, "receive_time", o.receive_time, "car_time", o.car_time,
                "finish_time", o.finish_time, "cancel_time", o.cancel_time, "status_deposit_refund", o.status_deposit_refund,
                "list", rows));
    }

    private Object cancel(Account a, Map<String, String> p) {
        Order o = mine(a, integer(aes(p, "order_id"), "order_id"));
        if (o.status != 1) throw no("只有待装车的订单可以取消");
        o.status = -1;
        o.cancel_time = now();
        return ok("订单已取消", null);
    }

    /** Loading (1 -> 2) or delivery (2 -> 3) of the whole order, or of one row (order_user_id). */
    private Object move(Account a, Map<String, String> p, boolean deliver, boolean oneRow) {
        Order o = mine(a, integer(p, "order_id"));
        List<Row> rows = o.rows;
        if (oneRow) {
            int rowId = integer(p, "order_user_id");
            rows = o.rows.stream().filter(r -> r.id == rowId).collect(Collectors.toList());
            if (rows.isEmpty()) throw no("请选择货物");
        }
        if (!deliver) {
            if (o.status != 1) throw no("当前订单状态不能装车");
            if (rows.stream().allMatch(r -> r.loaded)) throw no("货物已装车");
            rows.forEach(r -> r.loaded = true);
            if (o.rows.stream().allMatch(r -> r.loaded)) {
                o.status = 2;
                o.car_time = now();
            }
            return ok("装车成功", null);
        }
        if (o.status != 2 && !(oneRow && o.status == 1)) throw no("当前订单状态不能送达");
        if (rows.stream().anyMatch(r -> !r.loaded)) throw no("货物尚未装车");
        if (rows.stream().allMatch(r -> r.delivered)) throw no("货物已送达");
        rows.forEach(r -> r.delivered = true);
        if (o.rows.stream().allMatch(r -> r.delivered)) {
            o.status = 3;
            o.finish_time = now();
            if (o.car_time.isEmpty()) o.car_time = o.finish_time;
            book(a, new BigDecimal(o.money), "运费收入 " + o.out_trade_no);
        }
        return ok("送达成功", null);
    }

    private Object refund(Account a, Map<String, String> p) {
        Order o = mine(a, integer(aes(p, "order_id"), "order_id"));
        if (o.status != -1 && o.status != 3) throw no("订单进行中，暂不能退定金");
        if (o.status_deposit_refund != 0) throw no(o.status_deposit_refund == 1 ? "退定金审核中" : "定金已退还");
        o.status_deposit_refund = 1;
        later(() -> {
            o.status_deposit_refund = 2;
            book(a, new BigDecimal(o.money_deposit), "退还定金 " + o.out_trade_no);
        });
        return ok("退定金申请已提交，等待审核", null);
    }

    private Object saveReceipt(Account a, Map<String, String> p) {
        Order o = mine(a, integer(p, "order_id"));
        int rowId = p.containsKey("order_user_id") ? integer(p, "order_user_id") : 0;
        List<Row> rows = o.rows.stream().filter(r -> (rowId == 0 || r.id == rowId) && r.delivered && r.receipt == null)
                .collect(Collectors.toList());
        if (o.status == -1 || rows.isEmpty()) throw no("货物未送达或回单已上传");
        Receipt r = new Receipt();
        r.money_warehousing = money(amount(p.get("money_warehousing"), "请输入正确的进仓费"));
        r.money_other = money(amount(p.get("money_other"), "请输入正确的附加费"));
        r.remark = p.getOrDefault("remark", "");
        r.images = p.keySet().stream().filter(k -> k.matches("images\\[\\d+]") && !p.get(k).isEmpty())
                .sorted(Comparator.comparingInt(k -> Integer.parseInt(k.replaceAll("\\D", "")))).map(p::get).collect(Collectors.toList());
        if (r.images.isEmpty()) throw no("请上传回单图片");
        r.pay_type = p.getOrDefault("pay_type", "").equals("1") ? 1 : p.getOrDefault("pay_type", "").equals("2") ? 2 : 0;
        if (r.pay_type == 0) throw no("请选择支付方式");
        r.time = now();
        o.receipts.add(r);
        rows.forEach(row -> row.receipt = r);
        return ok("回单上传成功", null);
    }

    private Object receipt(Account a, Map<String, String> p) {
        Order o = mine(a, integer(p, "order_id"));
        int rowId = p.containsKey("order_user_id") ? integer(p, "order_user_id") : 0;
        Receipt r = rowId == 0 ? (o.receipts.isEmpty() ? null : o.receipts.get(o.receipts.size() - 1))
                : o.rows.stream().filter(x -> x.id == rowId).map(x -> x.receipt).filter(Objects::nonNull).findFirst().orElse(null);
        if (r == null) throw no("暂无回单");
        BigDecimal all = new BigDecimal(o.money).add(new BigDecimal(r.money_warehousing)).add(new BigDecimal(r.money_other));
        return ok("获取成功", obj("money_warehousing", r.money_warehousing, "money_other", r.money_other, "money", o.money,
                "money_all", money(all), "remark", r.remark, "time", r.time,
                "status_desc", "已上传（" + (r.pay_type == 1 ? "在线支付" : "现金支付") + "）", "images", r.images));
    }

    private Object locate(Account a, Map<String, String> p) {
        double lat, lng;
        try {
            lat = Double.parseDouble(p.getOrDefault("lat", ""));
            lng = Double.parseDouble(p.getOrDefault("lng", ""));
        } catch (NumberFormatException e) {
            throw no("定位无效");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || (lat == 0 && lng == 0)) throw no("定位无效");
        a.lat = String.valueOf(lat);
        a.lng = String.valueOf(lng);
        a.loc_time = now();
        return ok("位置已更新", null);
    }

    // wallet

    private Object wallet(Account a, Map<String, String> p) {
        List<Record> newest = new ArrayList<>(a.records);
        Collections.reverse(newest);
        return ok("获取成功", obj("balance", money(a.balance), "list", page(newest, p)));
    }

    private Object withdraw(Account a, Map<String, String> p) {
        String text = p.getOrDefault("money", "").trim();
        if (text.isEmpty()) throw no("请输入提现金额");
        BigDecimal m = amount(text, "请输入正确的提现金额");
        if (m.signum() <= 0) throw no("提现金额必须大于0");
        if (m.compareTo(a.balance) > 0) throw no("提现金额不能大于余额");
        book(a, m.negate(), "提现");
        return ok("提现申请已提交", null);
    }

    private void book(Account a, BigDecimal delta, String desc) {
        a.balance = a.balance.add(delta);
        Record r = new Record();
        r.desc = desc;
        r.sign = delta.signum() >= 0 ? 1 : 2;
        r.money = money(delta.abs());
        r.create_time = now();
        a.records.add(r);
    }

    // listening routes

    private Object routes(Account a, Map<String, String> p) {
        List<Route> newest = new ArrayList<>(a.routes);
        Collections.reverse(newest);
        return ok("获取成功", obj("list", page(newest, p).stream().map(r -> obj("id", r.id, "from_address", names(r.from),
                "to_address", names(r.to))).collect(Collectors.toList())));
    }

    private Object addRoute(Account a, Map<String, String> p) {
        Route r = new Route();
        r.from = regionPath(p, "from_region", "请选择起点");
        r.to = regionPath(p, "to_region", "请选择终点");
        if (Arrays.equals(r.from, r.to)) throw no("起点和终点不能相同");
        if (a.routes.stream().anyMatch(x -> Arrays.equals(x.from, r.from) && Arrays.equals(x.to, r.to))) throw no("该路线已存在");
        r.id = ++routeSeq;
        a.routes.add(r);
        return ok("添加成功", null);
    }

    private int[] regionPath(Map<String, String> p, String key, String missing) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < 3 && p.containsKey(key + "[" + i + "]"); i++) ids.add(integer(p, key + "[" + i + "]"));
        if (ids.size() < 2) throw no(missing);
        int parent = 0;
        for (int id : ids) {
            if (!regions.containsKey(id) || parents.get(id) != parent) throw no(missing);
            parent = id;
        }
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }

    private Object deleteRoute(Account a, Map<String, String> p) {
        int id = integer(aes(p, "id"), "id");
        if (!a.routes.removeIf(r -> r.id == id)) throw no("路线不存在");
        return ok("删除成功", null);
    }

    // helpers

    private void later(Runnable review) {
        reviews.schedule(() -> {
            synchronized (this) {
                review.run();
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void driver(Account a) {
        if (a.application == null || a.application.status != 1) throw no("请先成为驾驶员");
    }

    private Order order(int id) {
        return d.orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> no("订单不存在"));
    }

    private Order mine(Account a, int id) {
        Order o = order(id);
        if (o.driver != a.id) throw no("订单不存在");
        return o;
    }

    private Account byMobile(String mobile) {
        return d.accounts.stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private static String mobile(String m) {
        if (!m.matches("1[3-9]\\d{9}")) throw no("请输入正确的手机号");
        return m;
    }

    /** Region names from the province down (level 0 all, 1 the city, 2 city and district), repeats dropped. */
    private String place(int id, int level) {
        LinkedList<String> names = new LinkedList<>();
        for (Integer r = id; r != null && r != 0; r = parents.get(r)) names.addFirst(regions.get(r).name);
        if (level == 1) return names.size() > 1 ? names.get(1) : names.getFirst();
        List<String> out = new ArrayList<>();
        for (String n : level == 2 ? names.subList(Math.min(1, names.size() - 1), names.size()) : names) {
            if (out.isEmpty() || !out.get(out.size() - 1).equals(n)) out.add(n);
        }
        return String.join("", out);
    }

    private String names(int[] ids) {
        return Arrays.stream(ids).mapToObj(id -> regions.get(id).name).collect(Collectors.joining("-"));
    }

    private static String goods(Order o) {
        return o.rows.stream().map(r -> r.goods_name).distinct().collect(Collectors.joining("、"));
    }

    private static String statusDesc(int status) {
        switch (status) {
            case 0: return "待接单";
            case 1: return "待装车";
            case 2: return "运输中";
            case 3: return "已完成";
            default: return "已取消";
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, p.containsKey("page") ? integer(p, "page") : 1);
        return all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10));
    }

    private static int integer(Map<String, String> p, String key) {
        return integer(p.getOrDefault(key, ""), key);
    }

    private static int integer(String value, String key) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw no("参数错误: " + key);
        }
    }

    private static BigDecimal amount(String text, String msg) {
        try {
            BigDecimal m = new BigDecimal(text == null ? "" : text.trim());
            if (m.signum() < 0 || m.scale() > 2) throw no(msg);
            return m;
        } catch (NumberFormatException e) {
            throw no(msg);
        }
    }

    /** A field that the app encrypts with AESUtils3.encryptByte2Base64. */
    private static String aes(Map<String, String> p, String key) {
        String v = p.getOrDefault(key, "").trim().replace(' ', '+');
        if (v.isEmpty()) throw no("缺少参数: " + key);
        try {
            Cipher c = Cipher.getInstance(AESUtils3.TRANSFORMATION);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils3.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(v)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw no("参数解密失败: " + key);
        }
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String num(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static No no(String msg) {
        return new No(0, msg);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

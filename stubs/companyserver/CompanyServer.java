package companyserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the company server that the app talks to (Retrofit LiquidationApiClient and UpdateApiClient),
 * for tests and tries on 127.0.0.1. It serves the route of seed.json (login checked against its users, then
 * liquidations, documents, invoices, sellers, details, clients page by page, receivables, products, units, return
 * reasons, banks and accounts), and keeps what the app sends (returns, deliveries, vouchers, visits, client locations,
 * liquidation closes, device versions) in memory under each record's key: it answers with the records it holds,
 * so a second send of the same record is recognised rather than stored twice. The company-serial lookup is a
 * licence check that this stand-in always refuses ("not registered").
 * Start: java -cp gson.jar stubs/companyserver/CompanyServer.java [port] [seed file]
 */
public final class CompanyServer {
    private static final Gson GSON = new Gson();
    /** Per send path: the kind of record and the fields that identify it. */
    private static final Map<String, String[]> SEND_KEYS = Map.of(
            "/api/returns", new String[]{"uniqueId"},
            "/api/deliveries", new String[]{"movSecuencia", "idLiquidacion"},
            "/api/vouchers", new String[]{"uniqueId", "idLiquidacion"},
            "/api/visits", new String[]{"id", "idLiquidacion"},
            "/api/locations", new String[]{"id", "clieCodigo"},
            "/api/liquidations/close", new String[]{"id"},
            "/api/device-version", new String[]{"deviceId"});

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Map<String, JsonObject>> stored = new HashMap<>();
    /** The client codes the first page of a company's clients asked for; later pages send none. */
    private final Map<String, List<String>> clientFilter = new HashMap<>();

    public CompanyServer(int port, Path seedFile) throws IOException {
        seed = GSON.fromJson(Files.readString(seedFile), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port (0) or the given one, with stubs/companyserver/seed.json. */
    public static CompanyServer start(int port) throws IOException {
        return new CompanyServer(port, Paths.get("stubs/companyserver/seed.json"));
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The records held for a send path, e.g. "/api/returns". */
    public synchronized List<JsonObject> stored(String path) {
        return new ArrayList<>(stored.getOrDefault(path, Map.of()).values());
    }

    public static void main(String[] args) throws IOException {
        CompanyServer server = new CompanyServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/companyserver/seed.json"));
        System.out.println("Servidor de la compañía (stand-in) en " + server.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject answer;
        int status = 200;
        try {
        JsonElement body = ex.getRequestMethod().equals("POST")
                ? GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonElement.class) : null;
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int size = Integer.parseInt(q.getOrDefault("pageSize", "1000"));
        if (SEND_KEYS.containsKey(path) && body != null) {
            answer = save(path, body.isJsonArray() ? body.getAsJsonArray() : single(body));
        } else switch (path) {
            case "/api/login":
                answer = login(body.getAsJsonObject());
                if (!answer.get("success").getAsBoolean()) status = 401;
                break;
            case "/api/liquidations":
                answer = page(list("liquidations", o -> o.get("idRepartidor").getAsString().equals(q.get("deliveryId"))), 1, 1000);
                break;
            case "/api/documents": answer = page(documents(q.get("liquidationId")), page, size); break;
            case "/api/invoices": {
                List<String> codes = new ArrayList<>();
                documents(q.get("liquidationId")).forEach(d -> codes.add(d.getAsJsonObject().get("codigoDocumento").getAsString()));
                answer = page(list("invoices", o -> codes.contains(o.get("movCodigo").getAsString())), page, size);
                break;
            }
            case "/api/invoices/detail": {
                JsonObject r = body.getAsJsonObject().getAsJsonObject("requestData");
                answer = page(list("details", o -> o.get("movCodigo").getAsString().equals(r.get("PedCodigo").getAsString())
                        && o.get("ciaCodigo").getAsString().equals(r.get("CiaCodigo").getAsString())), 1, 1000);
                break;
            }
            case "/api/clients": answer = clients(body.getAsJsonObject()); break;
            case "/api/cxc": {
                String cia = ciaOf(q.get("ciaRcxc"));
                answer = page(list("cxc", o -> o.get("ciaCodigo").getAsString().equals(cia)
                        && o.get("clieCodigo").getAsString().equals(q.get("clieCodigo"))), page, size);
                break;
            }
            case "/api/products": answer = page(list("products", o -> true), page, size); break;
            case "/api/units": answer = page(list("units", o -> true), 1, 1000); break;
            case "/api/units/detail": answer = page(list("unitDetails", o -> true), page, size); break;
            case "/api/reasons": answer = page(list("reasons", o -> true), 1, 1000); break;
            case "/api/sellers": answer = page(list("sellers", o -> true), page, size); break;
            case "/api/banks": answer = page(list("banks", o -> true), 1, 1000); break;
            case "/api/banks/accounts": answer = page(list("accounts", o -> true), 1, 1000); break;
            case "/api/company":
                // Licence check: no serial is ever registered here.
                status = 404;
                answer = message(false, "El serial ingresado no está registrado.");
                break;
            default:
                status = 404;
                answer = message(false, "Ruta desconocida: " + path);
        }
        } catch (RuntimeException e) {
            status = 400;
            answer = message(false, "Solicitud inválida: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private JsonObject login(JsonObject request) {
        String user = request.get("user").getAsString();
        String password = mirror(request.get("password").getAsString());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("user").getAsString().equals(user) && u.get("password").getAsString().equals(password)) {
                JsonObject answer = message(true, "Bienvenido");
                answer.add("data", data(u.getAsJsonArray("repartidor"), seed.getAsJsonArray("companies")));
                return answer;
            }
        }
        return message(false, "Usuario o contraseña incorrectos");
    }

    private JsonObject data(JsonArray repartidor, JsonArray companies) {
        JsonObject data = new JsonObject();
        data.add("repartidor", repartidor);
        data.add("compania", companies);
        for (String k : new String[] {"cobrador", "cntrecen", "configuracion"}) data.add(k, seed.get(k));
        return data;
    }

    /** The app's CryptoEngine: each printable character mirrored, so the same call also turns it back. */
    private static String mirror(String value) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) out.append(c >= '!' && c <= '~' ? (char) ('!' + '~' - c) : c);
        return out.toString();
    }

    private JsonObject clients(JsonObject request) {
        String ciaRcxc = request.get("ciaRcxc").getAsString();
        List<String> codes = new ArrayList<>();
        request.getAsJsonArray("clients").forEach(c -> codes.add(c.getAsString()));
        if (!codes.isEmpty()) clientFilter.put(ciaRcxc, codes);
        List<String> wanted = clientFilter.getOrDefault(ciaRcxc, List.of());
        String cia = ciaOf(ciaRcxc);
        return page(list("clients", o -> o.get("ciaCodigo").getAsString().equals(cia)
                && wanted.contains(o.get("clieCodigo").getAsString())),
                request.get("page").getAsInt(), request.get("pageSize").getAsInt());
    }

    private String ciaOf(String ciaRcxc) {
        for (JsonElement c : seed.getAsJsonArray("companies"))
            if (c.getAsJsonObject().get("ciaRcxc").getAsString().equals(ciaRcxc))
                return c.getAsJsonObject().get("ciaCodigo").getAsString();
        return "";
    }

    private JsonArray documents(String liquidationId) {
        return list("documents", o -> o.get("idLiquidacion").getAsString().equals(liquidationId));
    }

    private JsonArray list(String name, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        seed.getAsJsonArray(name).forEach(e -> { if (keep.test(e.getAsJsonObject())) out.add(e); });
        return out;
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
        JsonObject answer = message(true, "");
        answer.addProperty("countAll", all.size());
        answer.addProperty("pageRegisterCount", data.size());
        answer.addProperty("pageNumber", page);
        answer.add("data", data);
        return answer;
    }

    /** Holds each record under its key (a record already held stays as it was) and answers with those held. */
    private JsonObject save(String path, JsonArray records) {
        Map<String, JsonObject> kind = stored.computeIfAbsent(path, k -> new LinkedHashMap<>());
        JsonArray held = new JsonArray();
        int fresh = 0;
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            StringBuilder key = new StringBuilder();
            for (String field : SEND_KEYS.get(path)) {
                if (!record.has(field)) { key = null; break; }
                key.append(record.get(field).getAsString()).append('|');
            }
            if (key == null) continue;
            if (!kind.containsKey(key.toString())) { kind.put(key.toString(), record); fresh++; }
            held.add(kind.get(key.toString()));
        }
        JsonObject answer = message(held.size() > 0,
                held.size() > 0 ? fresh + " nuevo(s), " + (held.size() - fresh) + " ya recibido(s)" : "Registros sin identificador");
        answer.addProperty("totalCount", records.size());
        answer.addProperty("totalSave", held.size());
        answer.add("data_list", held);
        return answer;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject message(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String part : raw.split("&")) {
            String[] kv = part.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }
}

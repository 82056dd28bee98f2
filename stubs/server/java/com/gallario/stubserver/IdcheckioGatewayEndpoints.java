package com.gallario.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the ID-check SDK's online gateway (MobileGatewayApi): the OpenID Connect token of the licence's client
 * and the CIS file/attachment/document/image/check/task/liveness/chip-reading/video-scan endpoints, under {@link #PREFIX} (the liveness, chip-reading and video-scan sessions themselves: {@link FalconServer}). Clients come from seed/idcheckio.json;
 * files, documents and tasks are kept in {@code s.data.root["idcheckio"]}. The SDK reaches it through the system
 * property {@code idcheckio.gateway.url} = {@link #gatewayUrl}.
 */
final class IdcheckioGatewayEndpoints {
    static final String PREFIX = "idcheckio/rest/";
    private static final String CIS = PREFIX + "cis/v1/{realm}/";

    private IdcheckioGatewayEndpoints() {}

    static String gatewayUrl(BankServer s) {
        return s.url() + "/" + PREFIX;
    }

    static void register(BankServer s) {
        s.on("POST", PREFIX + "auth/protocol/openid-connect/token", call -> {
            JsonObject client = clients(s).getAsJsonObject(String.valueOf(call.param("client_id")));
            if (!"client_credentials".equals(call.param("grant_type")) || client == null
                    || !client.get("secret").getAsString().equals(call.param("client_secret")))
                return s.error(401, 401, "invalid_client");
            String token = UUID.randomUUID().toString();
            state(s).getAsJsonObject("tokens").addProperty(token, client.get("realm").getAsString());
            return s.ok(Map.of("access_token", token, "expires_in", 300, "token_type", "Bearer"));
        });
        s.on("POST", CIS + "file", call -> authorized(s, call, () -> {
            String uid = call.param("uid") == null ? UUID.randomUUID().toString() : call.param("uid");
            JsonObject file = new JsonObject();
            file.addProperty("realm", call.pathParams.get("realm"));
            file.add("documents", new JsonArray());
            file.add("attachments", new JsonArray());
            state(s).getAsJsonObject("files").add(uid, file);
            return s.ok(Map.of("folderUid", uid));
        }));
        s.on("POST", CIS + "document", call -> authorized(s, call, () -> {
            String fileUid = call.query.get("fileUid"); // none: the document is linked to a file later
            JsonObject file = fileUid == null ? null : state(s).getAsJsonObject("files").getAsJsonObject(fileUid);
            if (fileUid != null && file == null) return s.error(404, 404, "unknown file");
            if (call.body == null || !call.body.has("type") || !call.body.has("images")) return s.error(400, 400, "type and images required");
            String uid = UUID.randomUUID().toString();
            JsonObject document = new JsonObject();
            document.addProperty("type", call.body.get("type").getAsString());
            document.addProperty("fileUid", fileUid);
            document.add("images", new JsonArray());
            state(s).getAsJsonObject("documents").add(uid, document);
            if (file != null) file.getAsJsonArray("documents").add(uid);
            boolean qualityOk = true;
            for (JsonElement image : call.body.getAsJsonArray("images")) qualityOk &= addImage(document, image.getAsJsonObject());
            Map<String, Object> answer = new HashMap<>(fileUid == null ? Map.of("documentUid", uid, "qualityOk", qualityOk) : Map.of("folderUid", fileUid, "documentUid", uid, "qualityOk", qualityOk));
            String emrtdStatus = emrtdStatus(call.body);
            if (emrtdStatus != null) {
                answer.put("emrtdStatus", emrtdStatus);
                document.addProperty("emrtdStatus", emrtdStatus);
            }
            JsonObject integrity = integrityCheck(call.body);
            if (integrity != null && integrity.get("videoProof").getAsBoolean()) document.addProperty("videoScanStatus", "AVAILABLE");
            videoScan(document, answer);
            return s.ok(answer);
        }));
        s.on("POST", CIS + "document/{documentUid}/addImage", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("documentUid"));
            if (document == null) return s.error(404, 404, "unknown document");
            if (call.body == null || !call.body.has("imageRequest")) return s.error(400, 400, "imageRequest required");
            Map<String, Object> answer = new HashMap<>(Map.of("qualityOk", addImage(document, call.body.getAsJsonObject("imageRequest"))));
            videoScan(document, answer);
            return s.ok(answer);
        }));
        s.on("POST", CIS + "document/{documentUid}/fastcheck", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("documentUid"));
            if (document == null) return s.error(404, 404, "unknown document");
            boolean qualityOk = document.getAsJsonArray("images").size() > 0;
            return s.ok(Map.of("qualityOk", qualityOk, "taskUid", task(s, "ENDED", call.pathParams.get("documentUid"))));
        }));
        s.on("POST", CIS + "document/{uid}/check", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("uid"));
            if (document == null) return s.error(404, 404, "unknown document");
            String status = document.getAsJsonArray("images").size() > 0 ? "ENDED" : "FAILED";
            return s.ok(Map.of("taskUid", task(s, status, call.pathParams.get("uid"))));
        }));
        s.on("POST", CIS + "file/{folderUid}/check", call -> authorized(s, call, () -> {
            JsonObject file = state(s).getAsJsonObject("files").getAsJsonObject(call.pathParams.get("folderUid"));
            if (file == null) return s.error(404, 404, "unknown file");
            String[] documents = new String[file.getAsJsonArray("documents").size()];
            for (int i = 0; i < documents.length; i++) documents[i] = file.getAsJsonArray("documents").get(i).getAsString();
            return s.ok(Map.of("folderUid", call.pathParams.get("folderUid"), "taskUid", task(s, documents.length > 0 ? "ENDED" : "FAILED", documents)));
        }));
        s.on("POST", CIS + "file/{folderUid}/link/{documentUid}", call -> authorized(s, call, () -> {
            JsonObject file = state(s).getAsJsonObject("files").getAsJsonObject(call.pathParams.get("folderUid"));
            if (file == null || document(s, call.pathParams.get("documentUid")) == null) return s.error(404, 404, "unknown file or document");
            file.getAsJsonArray("documents").add(call.pathParams.get("documentUid"));
            return s.ok(Map.of());
        }));
        s.on("POST", CIS + "file/{uid}/attachment", call -> authorized(s, call, () -> {
            JsonObject file = state(s).getAsJsonObject("files").getAsJsonObject(call.pathParams.get("uid"));
            if (file == null) return s.error(404, 404, "unknown file");
            if (call.body == null || !call.body.has("fileName")) return s.error(400, 400, "fileName required");
            JsonObject attachment = new JsonObject(), content = new JsonObject();
            attachment.addProperty("type", "ATTACHMENT");
            attachment.addProperty("fileName", call.body.get("fileName").getAsString());
            attachment.addProperty("fileUid", call.pathParams.get("uid"));
            attachment.add("images", new JsonArray());
            content.addProperty("data", call.body.has("contentBase64") ? call.body.get("contentBase64").getAsString() : "");
            if (!addImage(attachment, content)) return s.error(400, 400, "empty attachment");
            String uid = UUID.randomUUID().toString();
            state(s).getAsJsonObject("documents").add(uid, attachment);
            file.getAsJsonArray("attachments").add(uid);
            return s.ok(Map.of("folderUid", call.pathParams.get("uid"), "documentUid", uid, "taskUid", task(s, "ENDED", uid)));
        }));
        s.on("POST", CIS + "liveness", call -> authorized(s, call, () -> {
            String reference = call.body == null || !call.body.has("referenceDocumentUid") ? null : call.body.get("referenceDocumentUid").getAsString();
            if (reference == null || document(s, reference) == null) return s.error(404, 404, "unknown reference document");
            String uid = UUID.randomUUID().toString();
            JsonObject document = new JsonObject();
            document.addProperty("type", "LIVENESS");
            document.addProperty("referenceDocumentUid", reference);
            document.addProperty("biometricConsent", call.body.get("biometricConsent").getAsBoolean());
            document.add("images", new JsonArray());
            state(s).getAsJsonObject("documents").add(uid, document);
            String taskUid = task(s, "LIVENESS_STARTED", uid), token = UUID.randomUUID().toString();
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("token", token);
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("received", 0);
            FalconServer.serve(s);
            return s.ok(Map.of("documentUid", uid, "taskUid", taskUid, "token", token));
        }));
        s.on("POST", CIS + "document/{documentUid}/emrtd", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("documentUid"));
            if (document == null) return s.error(404, 404, "unknown document");
            if (!document.has("emrtdStatus") || !"AVAILABLE".equals(document.get("emrtdStatus").getAsString())) return s.error(400, 400, "no chip reading for this document");
            String taskUid = task(s, "EMRTD_STARTED", call.pathParams.get("documentUid")), token = UUID.randomUUID().toString();
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("token", token);
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("received", 0);
            FalconServer.serve(s);
            return s.ok(Map.of("documentUid", call.pathParams.get("documentUid"), "taskUid", taskUid, "token", token));
        }));
        s.on("POST", CIS + "document/{documentUid}/videoscan", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("documentUid"));
            if (document == null) return s.error(404, 404, "unknown document");
            if (!document.has("videoScanStatus")) return s.error(400, 400, "no video scan for this document");
            if (call.body == null || !call.body.has("imagePart")) return s.error(400, 400, "imagePart required");
            String taskUid = task(s, "VIDEOSCAN_STARTED", call.pathParams.get("documentUid")), token = UUID.randomUUID().toString();
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("token", token);
            state(s).getAsJsonObject("tasks").getAsJsonObject(taskUid).addProperty("received", 0);
            if (!document.has("videoScans")) document.add("videoScans", new JsonObject());
            document.getAsJsonObject("videoScans").addProperty(call.body.get("imagePart").getAsString(), taskUid);
            FalconServer.serve(s);
            return s.ok(Map.of("documentUid", call.pathParams.get("documentUid"), "taskUid", taskUid, "token", token));
        }));
        s.on("GET", CIS + "document/{documentUid}/videoscan", call -> authorized(s, call, () -> {
            JsonObject document = document(s, call.pathParams.get("documentUid"));
            if (document == null) return s.error(404, 404, "unknown document");
            Map<String, Object> answer = new HashMap<>();
            JsonObject scans = document.has("videoScans") ? document.getAsJsonObject("videoScans") : new JsonObject();
            for (String part : scans.keySet()) {
                String status = state(s).getAsJsonObject("tasks").getAsJsonObject(scans.get(part).getAsString()).get("status").getAsString();
                answer.put("session" + part.charAt(0) + part.substring(1).toLowerCase() + "Status", Map.of("isOk", "ENDED".equals(status), "canContinueChecking", status.endsWith("_STARTED")));
            }
            return s.ok(answer);
        }));
        s.on("GET", CIS + "task/{taskId}", call -> authorized(s, call, () -> {
            JsonObject task = state(s).getAsJsonObject("tasks").getAsJsonObject(call.pathParams.get("taskId"));
            return task == null ? s.error(404, 404, "unknown task") : s.ok(task);
        }));
    }

    private interface Answer {
        BankServer.Reply get() throws Exception;
    }

    /** Runs the answer when the Bearer token was issued for the realm of the path. */
    private static BankServer.Reply authorized(BankServer s, BankServer.Call call, Answer answer) throws Exception {
        String auth = call.header("Authorization");
        JsonElement realm = auth == null || !auth.startsWith("Bearer ") ? null : state(s).getAsJsonObject("tokens").get(auth.substring(7));
        if (realm == null || !realm.getAsString().equals(call.pathParams.get("realm"))) return s.error(401, 401, "invalid token");
        return answer.get();
    }

    /** Keeps a base64 image of a document; an image that doesn't decode to any byte is refused (quality not ok). */
    private static boolean addImage(JsonObject document, JsonObject image) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(image.has("data") ? image.get("data").getAsString() : "");
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) return false;
        JsonObject kept = new JsonObject();
        kept.addProperty("documentPart", image.has("documentPart") ? image.get("documentPart").getAsString() : "OTHER");
        kept.addProperty("size", data.length);
        document.getAsJsonArray("images").add(kept);
        return true;
    }

    /** The integrity check the capture asks (its INTEGRITY_CHECK parameter); null when none. */
    private static JsonObject integrityCheck(JsonObject request) {
        JsonObject capabilities = request.getAsJsonObject("deviceCapabilities");
        JsonElement integrity = capabilities == null ? null : capabilities.getAsJsonObject("captureParams").getAsJsonObject("parameters").get("INTEGRITY_CHECK");
        return integrity == null ? null : integrity.getAsJsonObject();
    }

    /** The chip reading asked by the capture: AVAILABLE when the device has NFC, else UNAVAILABLE; null when not asked. */
    private static String emrtdStatus(JsonObject request) {
        JsonObject integrity = integrityCheck(request);
        if (integrity == null || !integrity.get("readEmrtd").getAsBoolean()) return null;
        return request.getAsJsonObject("deviceCapabilities").getAsJsonObject("emrtdOptions").get("nfcAvailable").getAsBoolean() ? "AVAILABLE" : "UNAVAILABLE";
    }

    /** A document whose capture asked for video proof: its video scan is AVAILABLE, for the parts of its images. */
    private static void videoScan(JsonObject document, Map<String, Object> answer) {
        if (!document.has("videoScanStatus")) return;
        JsonArray parts = new JsonArray();
        for (JsonElement image : document.getAsJsonArray("images")) parts.add(image.getAsJsonObject().get("documentPart"));
        answer.put("videoScanStatus", document.get("videoScanStatus").getAsString());
        answer.put("imageParts", parts);
    }

    private static String task(BankServer s, String status, String... documentUids) {
        String uid = UUID.randomUUID().toString();
        JsonObject task = new JsonObject();
        task.addProperty("uid", uid);
        task.addProperty("status", status);
        JsonArray documents = new JsonArray();
        for (String d : documentUids) documents.add(d);
        task.add("documentUids", documents);
        state(s).getAsJsonObject("tasks").add(uid, task);
        return uid;
    }

    private static JsonObject document(BankServer s, String uid) {
        return state(s).getAsJsonObject("documents").getAsJsonObject(uid);
    }

    private static JsonObject clients(BankServer s) {
        return s.data.root.getAsJsonObject("idcheckio").getAsJsonObject("clients");
    }

    private static synchronized JsonObject state(BankServer s) {
        JsonObject root = s.data.root.getAsJsonObject("idcheckio");
        for (String k : new String[]{"tokens", "files", "documents", "tasks"}) if (!root.has(k)) root.add(k, new JsonObject());
        return root;
    }
}

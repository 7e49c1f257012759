package com.calrebex.myvector.standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the GMS expense server (gms.company.example): the router controllers
 * imputacionGastoController (each user's expenses: list, create/update, send, remove, and the
 * projects, work orders and categories an expense may be charged to) and combosController (the
 * currencies), and the expense report download imputaciones/notaGasto.pdf. Catalogs and the
 * expenses each user starts with come from standins/expenses.json (dates relative to the current
 * month); the expenses are kept in memory and changed by the requests. Also installs S3StandIn,
 * the bucket of the receipt photos.
 */
public final class ExpensesStandIn {
    static final String CURRENCY_TYPE = "com.vectorsf.ngms.persistence.model.Moneda";
    private static final JsonObject DATA = Users.read("expenses.json", JsonObject.class);
    private static final Map<String, List<JsonObject>> EXPENSES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5001);
    /** How many expense lists have been asked for since reset(). */
    public static final AtomicInteger LISTS_SERVED = new AtomicInteger();

    private ExpensesStandIn() {
    }

    public static void install() {
        StandIns.GMS.controller("imputacionGastoController", ExpensesStandIn::expenseCall);
        StandIns.GMS.controller("combosController", (user, method, data) -> {
            if (!method.equals("list") || !CURRENCY_TYPE.equals(arg(data).get("tipo").getAsString())) {
                throw new IllegalArgumentException("combo desconocido");
            }
            return page(DATA.getAsJsonArray("monedas"), arg(data));
        });
        StandIns.GMS.page("imputaciones/notaGasto.pdf", ExpensesStandIn::report);
        S3StandIn.install();
    }

    /** The expenses of username, as the server holds them (seeded on first use). */
    public static synchronized List<JsonObject> expenses(String username) {
        return EXPENSES.computeIfAbsent(username, ExpensesStandIn::seed);
    }

    /** Puts every user's expenses back as the data file has them. */
    public static synchronized void reset() {
        EXPENSES.clear();
        LISTS_SERVED.set(0);
    }

    public static synchronized JsonObject find(String username, String id) {
        for (JsonObject expense : expenses(username)) {
            if (expense.get("id").getAsString().equals(id)) {
                return expense;
            }
        }
        return null;
    }

    private static List<JsonObject> seed(String username) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray seeds = DATA.getAsJsonObject("gastos").getAsJsonArray(username);
        for (JsonElement element : seeds == null ? new JsonArray() : seeds) {
            JsonObject seed = element.getAsJsonObject();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.add(Calendar.MONTH, seed.get("mes").getAsInt());
            if (seed.has("semana")) {
                int sinceMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                day.add(Calendar.DAY_OF_MONTH, 7 * seed.get("semana").getAsInt() + seed.get("diaSemana").getAsInt() - 1 - sinceMonday);
            } else {
                day.set(Calendar.DAY_OF_MONTH, seed.get("dia").getAsInt());
            }
            JsonObject expense = build(seed.get("id").getAsString(), startOfDay(day.getTimeInMillis()),
                    seed.get("orden").getAsString(), seed.get("categoria").getAsString(),
                    seed.get("unidades").getAsInt(), seed.get("precio").getAsDouble(), seed.get("moneda").getAsString(),
                    seed.get("comentario").getAsString());
            expense.addProperty("fecha", expense.get("fechaGasto").getAsLong());
            expense.addProperty("estado", seed.get("estado").getAsString());
            expense.addProperty("comentarioAprobador", seed.get("aprobador").getAsString());
            list.add(expense);
        }
        return list;
    }

    private static synchronized JsonElement expenseCall(String user, String method, JsonArray data) throws Exception {
        List<JsonObject> mine = expenses(user);
        switch (method) {
            case "list":
                LISTS_SERVED.incrementAndGet();
                return list(mine, arg(data));
            case "create":
            case "update":
                return save(mine, method.equals("update"), arg(data));
            case "send":
            case "remove":
                return changeState(user, method.equals("remove"), data.get(0).getAsJsonArray());
            case "proyectosImputables":
                parseDay(arg(data).get("fecha").getAsString().substring(0, 10));
                return page(names(DATA.getAsJsonArray("proyectos")), null);
            case "ordenesTrabajoImputables":
                return page(names(project(arg(data).get("proyectoId").getAsString()).getAsJsonArray("ordenes")), null);
            case "categorias1Imputables": {
                JsonArray categories = new JsonArray();
                for (JsonElement id : order(arg(data).get("ordenTrabajoId").getAsString()).getAsJsonArray("categorias")) {
                    JsonObject category = category(id.getAsString());
                    JsonObject record = named(category);
                    record.add("precio", category.get("precio"));
                    record.add("moneda", category.get("moneda"));
                    categories.add(record);
                }
                return page(categories, null);
            }
            case "categorias2Imputables": {
                JsonArray reports = new JsonArray();
                reports.add(named(category(arg(data).get("categoria1Id").getAsString()).getAsJsonObject("reporte")));
                return page(reports, null);
            }
            default:
                throw new IllegalArgumentException("método desconocido: " + method);
        }
    }

    /**
     * The expenses dated between fechaDesde and fechaHasta, by date; without them (the save
     * screen's check) the expenses entered since "fecha" (ms), in the order they were entered.
     */
    private static JsonObject list(List<JsonObject> mine, JsonObject query) throws ParseException {
        List<JsonObject> found = new ArrayList<>();
        final String key;
        if (query.has("fechaDesde")) {
            long from = parseDay(query.get("fechaDesde").getAsString());
            long to = query.has("fechaHasta") ? parseDay(query.get("fechaHasta").getAsString()) : from;
            for (JsonObject expense : mine) {
                long day = expense.get("fechaGasto").getAsLong();
                if (day >= from && day <= to) {
                    found.add(expense);
                }
            }
            key = "fechaGasto";
        } else {
            long since = Long.parseLong(query.get("fecha").getAsString());
            for (JsonObject expense : mine) {
                if (expense.get("fecha").getAsLong() >= since) {
                    found.add(expense);
                }
            }
            key = "fecha";
        }
        found.sort(Comparator.comparingLong((JsonObject e) -> e.get(key).getAsLong())
                .thenComparing(e -> e.get("id").getAsString()));
        JsonArray records = new JsonArray();
        found.forEach(e -> records.add(e.deepCopy()));
        return page(records, query);
    }

    /** create: one expense, or one per day of a MASIVA range; update: the expense "id" changed. */
    private static JsonObject save(List<JsonObject> mine, boolean update, JsonObject request) throws ParseException {
        List<Long> days = new ArrayList<>();
        if ("MASIVA".equals(request.get("tipoAltaImputacion").getAsString())) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(parseDay(request.get("fechaDesde").getAsString()));
            long to = parseDay(request.get("fechaHasta").getAsString());
            for (; day.getTimeInMillis() <= to; day.add(Calendar.DAY_OF_MONTH, 1)) {
                days.add(day.getTimeInMillis());
            }
        } else {
            days.add(parseDay(request.get("fechaGasto").getAsString()));
        }
        int units = Integer.parseInt(request.get("unidades").getAsString());
        double price = Double.parseDouble(request.get("precioUnitario").getAsString().replace(',', '.'));
        if (units <= 0 || price < 0) {
            throw new IllegalArgumentException("importe no válido");
        }
        JsonObject category = category(request.get("idCategoriaVenta").getAsString());
        if (request.has("idCategoriaReporte")
                && !category.getAsJsonObject("reporte").get("id").getAsString().equals(request.get("idCategoriaReporte").getAsString())) {
            throw new IllegalArgumentException("categoría de reporte no válida");
        }
        JsonObject order = order(request.get("idOrdenTrabajo").getAsString());
        if (!order.get("proyecto").getAsString().equals(request.get("idProyecto").getAsString())) {
            throw new IllegalArgumentException("la orden de trabajo no es del proyecto");
        }
        String comment = request.has("comentarioImputador") ? request.get("comentarioImputador").getAsString() : "";
        JsonArray saved = new JsonArray();
        if (update) {
            JsonObject old = editable(mine, request.get("id").getAsString());
            JsonObject expense = build(old.get("id").getAsString(), days.get(0), order.get("id").getAsString(),
                    category.get("id").getAsString(), units, price, request.get("monedaId").getAsString(), comment);
            mine.set(mine.indexOf(old), expense);
            saved.add(expense);
        } else {
            for (long day : days) {
                JsonObject expense = build(String.valueOf(NEXT_ID.getAndIncrement()), day, order.get("id").getAsString(),
                        category.get("id").getAsString(), units, price, request.get("monedaId").getAsString(), comment);
                mine.add(expense);
                saved.add(expense);
            }
        }
        return page(saved, null);
    }

    private static JsonObject changeState(String user, boolean remove, JsonArray ids) {
        List<JsonObject> mine = expenses(user);
        for (JsonElement id : ids) {
            JsonObject expense = editable(mine, id.getAsString());
            if (remove) {
                mine.remove(expense);
            } else {
                expense.addProperty("estado", "ENVIADO");
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("total", ids.size());
        return result;
    }

    /** Only expenses not yet sent (CREADO, or RECHAZADO by the approver) can change. */
    private static JsonObject editable(List<JsonObject> mine, String id) {
        for (JsonObject expense : mine) {
            if (expense.get("id").getAsString().equals(id)) {
                String state = expense.get("estado").getAsString();
                if (!state.equals("CREADO") && !state.equals("RECHAZADO")) {
                    throw new IllegalStateException("el gasto " + id + " está " + state);
                }
                return expense;
            }
        }
        throw new IllegalArgumentException("gasto desconocido: " + id);
    }

    /** A new CREADO expense, with the names of its catalog entries and the week of its day. */
    private static JsonObject build(String id, long day, String orderId, String categoryId, int units, double price,
                                    String currency, String comment) {
        JsonObject order = order(orderId);
        JsonObject category = category(categoryId);
        currencyName(currency);
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(day);
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        JsonObject expense = new JsonObject();
        expense.addProperty("id", id);
        expense.addProperty("fecha", System.currentTimeMillis());
        expense.addProperty("fechaGasto", day);
        expense.addProperty("fechaHasta", day);
        expense.addProperty("semanaFrom", week.getTimeInMillis());
        week.add(Calendar.DAY_OF_MONTH, 6);
        expense.addProperty("semanaTo", week.getTimeInMillis());
        expense.addProperty("estado", "CREADO");
        expense.addProperty("nombreProyecto", project(order.get("proyecto").getAsString()).get("text").getAsString());
        expense.addProperty("nombreOrdenTrabajo", order.get("text").getAsString());
        expense.addProperty("nombreCategoriaVenta", category.get("text").getAsString());
        expense.addProperty("nombreCategoriaReporte", category.getAsJsonObject("reporte").get("text").getAsString());
        expense.addProperty("unidades", units);
        expense.addProperty("precioUnitario", price);
        expense.addProperty("importe", Math.round(units * price * 100) / 100.0);
        expense.addProperty("monedaId", currency);
        expense.addProperty("comentarioImputador", comment);
        expense.addProperty("comentarioAprobador", "");
        return expense;
    }

    /**
     * The expense report: one line per expense asked for (date, description, amount) and the total
     * of each currency. Ids that are not the user's expenses get 404.
     */
    private static void report(String user, Exchange ex) throws IOException {
        List<String> ids = ex.queryAll("gastos");
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            JsonObject expense = find(user, id);
            if (expense == null) {
                ex.send(404, "text/plain", "gasto desconocido: " + id);
                return;
            }
            chosen.add(expense);
        }
        if (!ex.method.equals("POST") || chosen.isEmpty()) {
            ex.send(400, "text/plain", "sin gastos");
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Nota de gastos - " + Users.find(user).name);
        Map<String, Double> totals = new TreeMap<>();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        for (JsonObject e : chosen) {
            String currency = e.get("monedaId").getAsString();
            lines.add(String.format(Locale.ROOT, "%s  %s - %s  %.2f %s", format.format(e.get("fechaGasto").getAsLong()),
                    e.get("nombreCategoriaVenta").getAsString(), e.get("comentarioImputador").getAsString(),
                    e.get("importe").getAsDouble(), currency));
            totals.merge(currency, e.get("importe").getAsDouble(), Double::sum);
        }
        totals.forEach((currency, total) -> lines.add(String.format(Locale.ROOT, "Total: %.2f %s", total, currency)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage();
            pdf.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 11);
                text.setLeading(16);
                text.newLineAtOffset(50, 740);
                for (String line : lines) {
                    text.showText(line);
                    text.newLine();
                }
                text.endText();
            }
            pdf.save(out);
        }
        ex.addHeader("Content-Disposition", "attachment; filename=\"" + ex.query("download") + "\"");
        ex.send(200, "application/pdf", out.toByteArray());
    }

    // ---- catalogs ----

    private static JsonObject project(String id) {
        return byId(DATA.getAsJsonArray("proyectos"), id, "proyecto");
    }

    private static JsonObject order(String id) {
        for (JsonElement project : DATA.getAsJsonArray("proyectos")) {
            for (JsonElement order : project.getAsJsonObject().getAsJsonArray("ordenes")) {
                if (order.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject found = order.getAsJsonObject().deepCopy();
                    found.add("proyecto", project.getAsJsonObject().get("id"));
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("orden de trabajo desconocida: " + id);
    }

    private static JsonObject category(String id) {
        return byId(DATA.getAsJsonArray("categorias"), id, "categoría");
    }

    private static String currencyName(String id) {
        return byId(DATA.getAsJsonArray("monedas"), id, "moneda").get("text").getAsString();
    }

    private static JsonObject byId(JsonArray items, String id, String what) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(what + " desconocido: " + id);
    }

    /** id and text of each item (text also as descripcion). */
    private static JsonArray names(JsonArray items) {
        JsonArray records = new JsonArray();
        items.forEach(item -> records.add(named(item.getAsJsonObject())));
        return records;
    }

    private static JsonObject named(JsonObject item) {
        JsonObject record = new JsonObject();
        record.add("id", item.get("id"));
        record.add("text", item.get("text"));
        record.add("descripcion", item.get("text"));
        return record;
    }

    /** A RecordPage of records, cut to the page and limit the query asks for (all without one). */
    private static JsonObject page(JsonArray records, JsonObject query) {
        int limit = query != null && query.has("limit") ? query.get("limit").getAsInt() : Integer.MAX_VALUE;
        int first = query != null && query.has("page") ? (query.get("page").getAsInt() - 1) * limit : 0;
        JsonArray cut = new JsonArray();
        for (int i = Math.max(first, 0); i < records.size() && i - first < limit; i++) {
            cut.add(records.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.addProperty("total", records.size());
        result.add("records", cut);
        return result;
    }

    private static JsonObject arg(JsonArray data) {
        return data.get(0).getAsJsonObject();
    }

    /** A day as yyyy-M-d (zero padded or not), at local midnight. */
    private static long parseDay(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
        format.setLenient(false);
        return format.parse(text).getTime();
    }

    private static long startOfDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}

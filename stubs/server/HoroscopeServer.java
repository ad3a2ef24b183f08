/*
 * Stand-in for the horoscope server, which cannot be had here. It answers
 * GET /getdailynew?lang=..&day=..&month=..&year=..&android=1 with the day's texts, composed from
 * the phrase file of the language beside this file (phrases_<lang>.txt: titles, a blank line,
 * sentences): the date, then one section per sign, Aries to Pisces, joined by "§"; a sign's section
 * is three decans joined by "^", each "title|body". It takes proxy-form requests too, so the app
 * reaches it through -Dhttp.proxyHost and -Dhttp.proxyPort.
 * Run from the project's root: java stubs/server/HoroscopeServer.java [port, default 8080]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoroscopeServer {

    static final Path PHRASES = Paths.get("stubs", "server");

    final HttpServer server;

    HoroscopeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getdailynew", this::handle);
        server.start();
    }

    public static HoroscopeServer start(int port) throws IOException {
        return new HoroscopeServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
        }
        String lang = query.getOrDefault("lang", "");
        Path phrases = PHRASES.resolve("phrases_" + lang + ".txt");
        if (!lang.matches("[a-z]+") || !Files.exists(phrases)) {
            send(exchange, 404, "unknown language: " + lang);
            return;
        }
        List<String> lines = Files.readAllLines(phrases, StandardCharsets.UTF_8);
        LocalDate date;
        try {
            date = LocalDate.of(Integer.parseInt(query.get("year")), Integer.parseInt(query.get("month")),
                    Integer.parseInt(query.get("day")));
        } catch (NumberFormatException | DateTimeException e) {
            send(exchange, 400, "day, month and year must be numbers of a real date");
            return;
        }
        send(exchange, 200, compose(lines, date));
    }

    /**
     * Titles and sentences are chosen by the day, the sign and the decan, so the next day or the
     * next sign starts from another title.
     */
    static String compose(List<String> lines, LocalDate date) {
        int blank = lines.indexOf("");
        List<String> titles = lines.subList(0, blank);
        List<String> sentences = lines.subList(blank + 1, lines.size());
        long day = date.toEpochDay();
        StringBuilder text = new StringBuilder(date.getDayOfMonth() + "/" + date.getMonthValue() + "/" + date.getYear());
        for (int sign = 0; sign < 12; sign++) {
            text.append('§');
            for (int decan = 0; decan < 3; decan++) {
                int first = Math.floorMod(day * 3 + sign * 5 + decan, sentences.size());
                int second = (first + 1 + Math.floorMod(day * 5 + sign * 7 + decan * 2, sentences.size() - 1)) % sentences.size();
                text.append(decan == 0 ? "" : "^")
                        .append(titles.get(Math.floorMod(day + sign + decan, titles.size())))
                        .append('|')
                        .append(sentences.get(first))
                        .append(' ')
                        .append(sentences.get(second));
            }
        }
        return text.toString();
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HoroscopeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Horoscope server stand-in on 127.0.0.1:" + server.port());
    }
}

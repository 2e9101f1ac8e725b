// Stand-in for the game's order server (a billing service, not rebuilt): it answers every order as unpaid.
// Runs as: java stubs/server/OrderServer.java [port]
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class OrderServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8083), 0);
        server.createContext("/DC_GM_ADSDK/api/getOrderResultTcl", exchange -> {
            String pid = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("pid=")) {
                    pid = URLDecoder.decode(field.substring(4), StandardCharsets.UTF_8);
                }
            }
            byte[] answer = ("{\"pid\":\"" + pid + "\",\"status\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }
}

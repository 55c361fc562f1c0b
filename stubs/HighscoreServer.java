/*
 * Plain stand-in for the game's highscore server, kept in memory.
 * Run as: java -cp target/classes HighscoreServer PORT; it answers on 127.0.0.1 at /highscore.
 * A GET whose query has p, n, d, l, t and a (as MemoryScoreEntry.getURLScore writes them) adds
 * that score; every GET answers all scores, best points first, one a line: points, name, time,
 * attempts, level and date, separated by tabs.
 */
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HighscoreServer {
  public static void main(String[] p_args) throws Exception {
    List<String[]> listScores = new ArrayList<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(p_args[0])), 0);
    server.createContext("/highscore", exchange -> {
      Map<String, String> mapQuery = new HashMap<>();
      String strQuery = exchange.getRequestURI().getRawQuery();
      if (strQuery != null) {
        for (String strPair : strQuery.split("&")) {
          String[] arrStrPair = strPair.split("=", 2);
          if (arrStrPair.length == 2) {
            mapQuery.put(arrStrPair[0], URLDecoder.decode(arrStrPair[1], StandardCharsets.UTF_8));
          }
        }
      }
      StringBuilder sbAnswer = new StringBuilder();
      synchronized (listScores) {
        if (mapQuery.keySet().containsAll(List.of("p", "n", "d", "l", "t", "a"))) {
          listScores.add(new String[] { mapQuery.get("p"), mapQuery.get("n"), mapQuery.get("t"),
                                        mapQuery.get("a"), mapQuery.get("l"), mapQuery.get("d") });
          listScores.sort(Comparator.comparingInt((String[] score) -> -Integer.parseInt(score[0])));
        }
        for (String[] score : listScores) sbAnswer.append(String.join("\t", score)).append('\n');
      }
      byte[] arrAnswer = sbAnswer.toString().getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, arrAnswer.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(arrAnswer);
      }
    });
    server.start();
  }
}

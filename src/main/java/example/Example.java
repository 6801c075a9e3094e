package example;

import com.intellij.strcache.DateFactory;

/**
 * Runs one job of the library on input it builds itself: {@code java -cp target/classes example.Example <job>}.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    String job = args.length > 0 ? args[0] : "";
    if (job.equals("dates")) {
      dates();
    } else {
      System.out.println("jobs: see README.md");
    }
  }

  static void dates() {
    System.out.println(DateFactory.createDate(0L, 2026, 11, 16).toInstant());
    System.out.println(DateFactory.createDate(0L, 2000, 0, 1).toInstant());
    System.out.println(DateFactory.createDate(0L, 2024, 1, 29).toInstant());
  }
}

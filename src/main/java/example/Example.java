package example;

import com.intellij.strcache.DateFactory;

/**
 * Runs one job of the library on input it builds itself: {@code java -cp target/classes example.Example <job>}.
 * The jobs of each part of the library stand in a class of their own beside this one.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    String job = args.length > 0 ? args[0] : "";
    if (job.equals("dates")) {
      dates();
    } else if (job.equals("series-parallel")) {
      SeriesParallelJobs.seriesParallel();
    } else if (job.equals("styles")) {
      GraphModelJobs.styles();
    } else if (job.equals("realizers")) {
      GraphModelJobs.realizers();
    } else if (job.equals("tree")) {
      GraphModelJobs.tree();
    } else if (job.equals("mirror")) {
      GraphModelJobs.mirror();
    } else if (job.equals("options")) {
      OptionJobs.options();
    } else if (job.equals("drop")) {
      ViewJobs.drop();
    } else if (job.equals("animate")) {
      ViewJobs.animate();
    } else if (job.equals("optimize")) {
      OptimizeJobs.optimize();
    } else if (job.equals("label-boxes")) {
      LabelBoxJobs.labelBoxes();
    } else if (job.equals("labels")) {
      RoutingJobs.labels();
    } else if (job.equals("group-edges")) {
      RoutingJobs.groupEdges();
    } else if (job.equals("graphml")) {
      GraphMLJobs.graphml();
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

/*
 * Checks that createDate gives midnight GMT of the given day, its month argument counting from 0.
 */
package com.intellij.strcache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DateFactoryTest {
  @Test
  void createsMidnightOfTheDayInGmt() {
    assertEquals("2026-12-16T00:00:00Z", DateFactory.createDate(0L, 2026, 11, 16).toInstant().toString());
  }
}

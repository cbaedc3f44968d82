/*
 * Builds Category values through chained setters. Expression, description and style are staged on
 * a held Category, while the apply-style flag sits in its own field. Each build copies all four
 * onto a new Category. The static build overloads each make a one-use builder, and the ones taking
 * a String style first turn that name into a Style through NamedStyleBuilder.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.Category;
import com.zalberio.midev.service.style.util.NamedStyleBuilder;
import com.zalberio.midev.service.style.v1.Style;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.Category}.
 */
public final class CategoryBuilder {

  private final Category m_category = new Category();
  /**
   * Stays null unless applyStyle is called; among the static overloads only the four-argument one
   * sets it.
   */
  private Boolean m_applyStyle;

  public CategoryBuilder applyStyle(Boolean value) {
    m_applyStyle = value;
    return this;
  }
  public CategoryBuilder description(String value) {
    m_category.setDescription(value);
    return this;
  }
  public CategoryBuilder expression(String value) {
    m_category.setExpression(value);
    return this;
  }
  public CategoryBuilder style(Style style) {
    m_category.setStyle(style);
    return this;
  }

  /**
   * Returns a new Category on every call, so one builder can be built, changed and built again
   * without altering the fields of a result already returned.
   */
  public Category build() {
    Category cat = new Category();
    cat.setApplyStyle(m_applyStyle);
    cat.setDescription(m_category.getDescription());
    cat.setExpression(m_category.getExpression());
    cat.setStyle(m_category.getStyle());
    return cat;
  }

  public static Category build(String expression) {
    return new CategoryBuilder().expression(expression).build();
  }
  public static Category build(String expression, Style style) {
    return new CategoryBuilder().expression(expression)
        .style(style)
        .build();
  }
  public static Category build(String expression, String namedStyle) {
    return new CategoryBuilder().expression(expression)
        .style(NamedStyleBuilder.build(namedStyle))
        .build();
  }
  public static Category build(String expression, Style style, String description) {
    return new CategoryBuilder().expression(expression)
        .description(description)
        .style(style)
        .build();
  }
  public static Category build(String expression, String namedStyle, String description) {
    return new CategoryBuilder().expression(expression)
        .description(description)
        .style(NamedStyleBuilder.build(namedStyle))
        .build();
  }
  public static Category build(String expression, String namedStyle, String description, Boolean applyStyle) {
    return new CategoryBuilder().expression(expression)
        .description(description)
        .style(NamedStyleBuilder.build(namedStyle))
        .applyStyle(applyStyle)
        .build();
  }
}

/*
 * Carries no data, so the instance's type is its only content.
 */
package com.mimefen.lsj.bean;

/**
 * 完成事件
 */
public class FinishEvent {
 public FinishEvent() {}
}

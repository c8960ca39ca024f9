/*
 * Empty view contract that types the answer view model's view parameter.
 */
package com.alnedex.module_answer.view;

public interface AnswerInterface {
}

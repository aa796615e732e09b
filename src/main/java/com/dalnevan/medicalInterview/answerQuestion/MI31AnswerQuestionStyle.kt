package com.dalnevan.medicalInterview.answerQuestion

/**
 * The medical-interview answer screen's texts (string resources): the confirm dialog's message,
 * the explanation and note, and the submit button.
 */
data class MI31AnswerQuestionStyle(
    var confirmSubmitDialogMessage: Int,
    var explanationAndNoteContent: Int,
    var submitContentActive: Int
)

package com.dalnevan.style_center.configs.models

/**
 * One question of a festival's own medical-interview question set.
 */
class MIQuestionContent

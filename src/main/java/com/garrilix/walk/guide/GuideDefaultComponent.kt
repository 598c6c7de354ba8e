package com.garrilix.walk.guide

/** The withdraw guide's hint. */
class GuideDefaultComponent : GuideHint("点这里提现")

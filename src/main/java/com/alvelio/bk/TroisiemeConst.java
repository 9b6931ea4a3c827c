package com.alvelio.bk;

/**
 * Subject ids for the Troisieme level: the BaseConstance ids unchanged, like CM2Const.
 */
public class TroisiemeConst extends BaseConstance{

}

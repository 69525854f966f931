// Stand-in for the maker's view library (served by no registry): the names of the signatures it knows.
package com.youyi.yyviewsdklibrary;

public enum SignEnum { alijia2021 }

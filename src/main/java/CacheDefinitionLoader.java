final class CacheDefinitionLoader {
    static int loadCounter = 0;
    static int reloadCounter = 0;
    static byte[][] buffers = new byte[250][];
    static final void loadDefinitions(byte[] dataBuffer, boolean update, int key) {
        boolean flowFlag = client.flowFlag;
        try {
            // Load the string and integer data blocks.
            ConfigText.stringData = RenderException.unpackEntry(0, (byte) -68, dataBuffer, null, lookupStrings[4]);
            reloadCounter++;
            StringCursor.stringOffset = 0;
            IntegerData.data = RenderException.unpackEntry(0, (byte) -68, dataBuffer, null, lookupStrings[5]);
            ItemTable.intOffset = 0;
            ItemTable.itemCount = ShortReader.readUnsignedShort((byte) 96);
            PriceTable.itemPrices = new int[ItemTable.itemCount];
            ColourTable.itemMasks = new int[ItemTable.itemCount];
            DescriptionTable.itemDescriptions = new String[ItemTable.itemCount];
            SpriteTable.itemStackable = new int[ItemTable.itemCount];
            NameTable.itemNames = new String[ItemTable.itemCount];
            FlagTable.itemReserved = new int[ItemTable.itemCount];
            ModelTable.itemCommands = new String[ItemTable.itemCount];
            MemberTable.itemMembers = new int[ItemTable.itemCount];
            StatTable.itemSpecial = new int[ItemTable.itemCount];
            ModelIndex.itemSpriteIds = new int[ItemTable.itemCount];
            StatTable.itemWearable = new int[ItemTable.itemCount];

            for (int n = 0; n < ItemTable.itemCount; n++) {
                NameTable.itemNames[n] = TextReader.readString(key + 8854);
            }

            for (int j = 0; j < ItemTable.itemCount; j++) {
                DescriptionTable.itemDescriptions[j] = TextReader.readString(8854);
            }

            for (int k = 0; ItemTable.itemCount > k; k++) {
                ModelTable.itemCommands[k] = TextReader.readString(8854);
            }

            // The sprite count grows to one past the highest sprite id.
            for (int o = 0; o < ItemTable.itemCount; o++) {
                ModelIndex.itemSpriteIds[o] = ShortReader.readUnsignedShort((byte) 96);
                if (ModelIndex.itemSpriteIds[o] + 1 > SpriteTable.itemSpriteCount) {
                    SpriteTable.itemSpriteCount = ModelIndex.itemSpriteIds[o] + 1;
                }
            }

            for (int o = 0; ItemTable.itemCount > o; o++) {
                PriceTable.itemPrices[o] = IntReader.readInt((byte) -123);
            }

            for (int l1 = 0; ItemTable.itemCount > l1; l1++) {
                SpriteTable.itemStackable[l1] = ByteReader.readUnsignedByte(key + 255);
            }

            for (int i2 = 0; ItemTable.itemCount > i2; i2++) {
                FlagTable.itemReserved[i2] = ByteReader.readUnsignedByte(255);
            }

            for (int j2 = 0; j2 < ItemTable.itemCount; j2++) {
                StatTable.itemWearable[j2] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (int k2 = 0; ItemTable.itemCount > k2; k2++) {
                ColourTable.itemMasks[k2] = IntReader.readInt((byte) -123);
            }

            for (int l2 = 0; ItemTable.itemCount > l2; l2++) {
                StatTable.itemSpecial[l2] = ByteReader.readUnsignedByte(255);
            }

            for (int i3 = 0; ItemTable.itemCount > i3; i3++) {
                MemberTable.itemMembers[i3] = ByteReader.readUnsignedByte(255);
            }

            for (int i4 = 0; ItemTable.itemCount > i4; i4++) {
                if (!update && MemberTable.itemMembers[i4] == 1) {
                    NameTable.itemNames[i4] = lookupStrings[3];
                    DescriptionTable.itemDescriptions[i4] = lookupStrings[2];
                    PriceTable.itemPrices[i4] = 0;
                    ModelTable.itemCommands[i4] = "";
                    FlagTable.itemReserved[i4] = 0;
                    StatTable.itemWearable[i4] = 0;
                    StatTable.itemSpecial[i4] = 1;
                }
            }

            NpcTable.npcCount = ShortReader.readUnsignedShort((byte) 96);
            ColourTable.npcHairColours = new int[NpcTable.npcCount];
            NpcNames.npcNames = new String[NpcTable.npcCount];
            LabelTable.npcDefense = new int[NpcTable.npcCount];
            AnimationTable.npcWalkModels = new int[NpcTable.npcCount];
            BitOps.npcAttack = new int[NpcTable.npcCount];
            DescriptionStore.npcDescriptions = new String[NpcTable.npcCount];
            StrengthTable.npcStrength = new int[NpcTable.npcCount];
            PrayerText.npcBottomColours = new int[NpcTable.npcCount];
            ConfigText.npcAttackable = new int[NpcTable.npcCount];
            ModelTable.npcWidths = new int[NpcTable.npcCount];
            ColourStore.npcTopColours = new int[NpcTable.npcCount];
            ModelTable.npcSprites = new int[NpcTable.npcCount][12];
            BitOps.npcCommands = new String[NpcTable.npcCount];
            BitOps.npcHits = new int[NpcTable.npcCount];
            CombatTable.npcCombatModels = new int[NpcTable.npcCount];
            NameTable.npcCombatAnimations = new int[NpcTable.npcCount];
            NpcTable.npcSkinColours = new int[NpcTable.npcCount];
            IntReader.npcHeights = new int[NpcTable.npcCount];

            for (int j4 = 0; j4 < NpcTable.npcCount; j4++) {
                NpcNames.npcNames[j4] = TextReader.readString(8854);
            }

            for (int k4 = 0; k4 < NpcTable.npcCount; k4++) {
                DescriptionStore.npcDescriptions[k4] = TextReader.readString(8854);
            }

            for (int l4 = 0; NpcTable.npcCount > l4; l4++) {
                BitOps.npcAttack[l4] = ByteReader.readUnsignedByte(255);
            }

            for (int i5 = 0; NpcTable.npcCount > i5; i5++) {
                StrengthTable.npcStrength[i5] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int j5 = 0; NpcTable.npcCount > j5; j5++) {
                BitOps.npcHits[j5] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int k5 = 0; k5 < NpcTable.npcCount; k5++) {
                LabelTable.npcDefense[k5] = ByteReader.readUnsignedByte(255);
            }

            for (int l5 = 0; l5 < NpcTable.npcCount; l5++) {
                ConfigText.npcAttackable[l5] = ByteReader.readUnsignedByte(255);
            }

            for (int i6 = 0; NpcTable.npcCount > i6; i6++) {
                for (int j6 = 0; j6 < 12; j6++) {
                    ModelTable.npcSprites[i6][j6] = ByteReader.readUnsignedByte(key + 255);
                    // 255 marks an empty slot.
                    if (ModelTable.npcSprites[i6][j6] == 255) {
                        ModelTable.npcSprites[i6][j6] = -1;
                    }
                }
            }

            int j6;
            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                ColourTable.npcHairColours[j6] = IntReader.readInt((byte) -123);
            }

            for (j6 = 0; j6 < NpcTable.npcCount; j6++) {
                ColourStore.npcTopColours[j6] = IntReader.readInt((byte) -123);
            }

            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                PrayerText.npcBottomColours[j6] = IntReader.readInt((byte) -123);
            }

            for (j6 = 0; j6 < NpcTable.npcCount; j6++) {
                NpcTable.npcSkinColours[j6] = IntReader.readInt((byte) -123);
            }

            for (j6 = 0; j6 < NpcTable.npcCount; j6++) {
                ModelTable.npcWidths[j6] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                IntReader.npcHeights[j6] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                AnimationTable.npcWalkModels[j6] = ByteReader.readUnsignedByte(key + 255);
            }

            for (j6 = 0; j6 < NpcTable.npcCount; j6++) {
                CombatTable.npcCombatModels[j6] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                NameTable.npcCombatAnimations[j6] = ByteReader.readUnsignedByte(255);
            }

            for (j6 = 0; NpcTable.npcCount > j6; j6++) {
                BitOps.npcCommands[j6] = TextReader.readString(8854);
            }

            ShortReader.textureCount = ShortReader.readUnsignedShort((byte) 96);
            LabelTable.textureNames = new String[ShortReader.textureCount];
            ByteReader.textureSubtypeNames = new String[ShortReader.textureCount];

            for (j6 = 0; ShortReader.textureCount > j6; j6++) {
                LabelTable.textureNames[j6] = TextReader.readString(8854);
            }

            for (j6 = 0; ShortReader.textureCount > j6; j6++) {
                ByteReader.textureSubtypeNames[j6] = TextReader.readString(key + 8854);
            }

            ModelTable.animationCount = ShortReader.readUnsignedShort((byte) 96);
            AnimationFlags.animationPrimaryFlags = new int[ModelTable.animationCount];
            AdjacencyTable.animationSecondaryFlags = new int[ModelTable.animationCount];
            DescriptionStore.animationNumbers = new int[ModelTable.animationCount];
            RuneTable.animationColours = new int[ModelTable.animationCount];
            StatTable.animationKinds = new int[ModelTable.animationCount];
            AnimationTable.animationNames = new String[ModelTable.animationCount];

            for (j6 = 0; j6 < ModelTable.animationCount; j6++) {
                AnimationTable.animationNames[j6] = TextReader.readString(BitOps.bitwiseAnd(key, 8854));
            }

            int k6;
            for (k6 = 0; k6 < ModelTable.animationCount; k6++) {
                RuneTable.animationColours[k6] = IntReader.readInt((byte) -123);
            }

            for (k6 = 0; k6 < ModelTable.animationCount; k6++) {
                StatTable.animationKinds[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; k6 < ModelTable.animationCount; k6++) {
                AnimationFlags.animationPrimaryFlags[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; ModelTable.animationCount > k6; k6++) {
                AdjacencyTable.animationSecondaryFlags[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; k6 < ModelTable.animationCount; k6++) {
                DescriptionStore.animationNumbers[k6] = ByteReader.readUnsignedByte(255);
            }

            BitOps.objectCount = ShortReader.readUnsignedShort((byte) 96);
            CommandTable.objectCommands = new String[BitOps.objectCount];
            ObjectTable.objectWidths = new int[BitOps.objectCount];
            AnimationTable.objectDescriptions = new String[BitOps.objectCount];
            WallTable.objectModelIds = new int[BitOps.objectCount];
            ColourTable.objectTypes = new int[BitOps.objectCount];
            StrengthTable.objectHeights = new int[BitOps.objectCount];
            ObjectTable.objectSecondaryCommands = new String[BitOps.objectCount];
            ByteReader.objectElevations = new int[BitOps.objectCount];
            ModelTable.objectNames = new String[BitOps.objectCount];

            for (k6 = 0; BitOps.objectCount > k6; k6++) {
                ModelTable.objectNames[k6] = TextReader.readString(key + 8854);
            }

            for (k6 = 0; k6 < BitOps.objectCount; k6++) {
                AnimationTable.objectDescriptions[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; BitOps.objectCount > k6; k6++) {
                CommandTable.objectCommands[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < BitOps.objectCount; k6++) {
                ObjectTable.objectSecondaryCommands[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < BitOps.objectCount; k6++) {
                WallTable.objectModelIds[k6] = ModelIndex.getModelIndex(TextReader.readString(8854), key - 91);
            }

            for (k6 = 0; k6 < BitOps.objectCount; k6++) {
                ObjectTable.objectWidths[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; BitOps.objectCount > k6; k6++) {
                StrengthTable.objectHeights[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; BitOps.objectCount > k6; k6++) {
                ColourTable.objectTypes[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; k6 < BitOps.objectCount; k6++) {
                ByteReader.objectElevations[k6] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            WallTable.wallObjectCount = ShortReader.readUnsignedShort((byte) 96);
            ItemTable.wallObjectFrontTextures = new int[WallTable.wallObjectCount];
            ConfigText.wallObjectHeights = new int[WallTable.wallObjectCount];
            WallText.wallObjectSecondaryCommands = new String[WallTable.wallObjectCount];
            WallText.wallObjectInvisible = new int[WallTable.wallObjectCount];
            FlowState.wallObjectDescriptions = new String[WallTable.wallObjectCount];
            TileTable.wallObjectNames = new String[WallTable.wallObjectCount];
            ColourStore.wallObjectBackTextures = new int[WallTable.wallObjectCount];
            WallTable.wallObjectCommands = new String[WallTable.wallObjectCount];
            AdjacencyTable.wallObjectAdjacent = new int[WallTable.wallObjectCount];

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                TileTable.wallObjectNames[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                FlowState.wallObjectDescriptions[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                WallTable.wallObjectCommands[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                WallText.wallObjectSecondaryCommands[k6] = TextReader.readString(key + 8854);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                ConfigText.wallObjectHeights[k6] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                ItemTable.wallObjectFrontTextures[k6] = IntReader.readInt((byte) -123);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                ColourStore.wallObjectBackTextures[k6] = IntReader.readInt((byte) -123);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                AdjacencyTable.wallObjectAdjacent[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; k6 < WallTable.wallObjectCount; k6++) {
                WallText.wallObjectInvisible[k6] = ByteReader.readUnsignedByte(255);
            }

            RoofTable.roofCount = ShortReader.readUnsignedShort((byte) 96);
            ModelTable.roofHeights = new int[RoofTable.roofCount];
            StatTable.roofVertexCounts = new int[RoofTable.roofCount];

            for (k6 = 0; k6 < RoofTable.roofCount; k6++) {
                ModelTable.roofHeights[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; RoofTable.roofCount > k6; k6++) {
                StatTable.roofVertexCounts[k6] = ByteReader.readUnsignedByte(key + 255);
            }

            RoofTable.tileCount = ShortReader.readUnsignedShort((byte) 96);
            TileTable.tileDecorations = new int[RoofTable.tileCount];
            PriceTable.tileAdjacent = new int[RoofTable.tileCount];
            AdjacencyTable.tileTypes = new int[RoofTable.tileCount];

            for (k6 = 0; RoofTable.tileCount > k6; k6++) {
                TileTable.tileDecorations[k6] = IntReader.readInt((byte) -123);
            }

            for (k6 = 0; RoofTable.tileCount > k6; k6++) {
                AdjacencyTable.tileTypes[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; RoofTable.tileCount > k6; k6++) {
                PriceTable.tileAdjacent[k6] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            ObjectTable.projectileCount = ShortReader.readUnsignedShort((byte) 96);
            SpellTable.spellCount = ShortReader.readUnsignedShort((byte) 96);
            SpriteTable.spellRuneAmounts = new int[SpellTable.spellCount][];
            SpellText.spellDescriptions = new String[SpellTable.spellCount];
            RuneTable.spellRuneCounts = new int[SpellTable.spellCount];
            RuneIds.spellRuneIds = new int[SpellTable.spellCount][];
            LabelTable.spellNames = new String[SpellTable.spellCount];
            ConfigText.spellLevels = new int[SpellTable.spellCount];
            RoofTable.spellTypes = new int[SpellTable.spellCount];

            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                LabelTable.spellNames[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                SpellText.spellDescriptions[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; k6 < SpellTable.spellCount; k6++) {
                ConfigText.spellLevels[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                RuneTable.spellRuneCounts[k6] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            int k7;
            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                RoofTable.spellTypes[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                k7 = ByteReader.readUnsignedByte(255);
                RuneIds.spellRuneIds[k6] = new int[k7];

                for (int l7 = 0; k7 > l7; l7++) {
                    RuneIds.spellRuneIds[k6][l7] = ShortReader.readUnsignedShort((byte) 96);
                }
            }

            for (k6 = 0; SpellTable.spellCount > k6; k6++) {
                k7 = ByteReader.readUnsignedByte(255);
                SpriteTable.spellRuneAmounts[k6] = new int[k7];

                for (int i8 = 0; i8 < k7; i8++) {
                    SpriteTable.spellRuneAmounts[k6][i8] = ByteReader.readUnsignedByte(255);
                }
            }

            ModelIndex.prayerCount = ShortReader.readUnsignedShort((byte) 96);
            PrayerText.prayerDescriptions = new String[ModelIndex.prayerCount];
            ModelIndex.prayerLevels = new int[ModelIndex.prayerCount];
            ConfigText.prayerNames = new String[ModelIndex.prayerCount];
            DescriptionTable.prayerDrainRates = new int[ModelIndex.prayerCount];

            for (k6 = 0; ModelIndex.prayerCount > k6; k6++) {
                ConfigText.prayerNames[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; ModelIndex.prayerCount > k6; k6++) {
                PrayerText.prayerDescriptions[k6] = TextReader.readString(8854);
            }

            for (k6 = 0; ModelIndex.prayerCount > k6; k6++) {
                ModelIndex.prayerLevels[k6] = ByteReader.readUnsignedByte(255);
            }

            for (k6 = key; ModelIndex.prayerCount > k6; k6++) {
                DescriptionTable.prayerDrainRates[k6] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            ConfigText.stringData = null;
            IntegerData.data = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e,
                    lookupStrings[6] + (dataBuffer != null ? lookupStrings[1] : lookupStrings[0]) + ',' + update + ',' + key + ')');
        }

        if (FlowState.flowSwitch) {
            client.flowFlag = !flowFlag;
        }
    }

    private static final String[] lookupStrings = new String[]{
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    private static char[] encodeChars(String chars) {
        char[] encodedChars = chars.toCharArray();
        if (encodedChars.length == 1) {
            encodedChars[0] = (char) (encodedChars[0] ^ 43);
        }

        return encodedChars;
    }

    private static String decodeString(char[] chars) {
        int xorKey = 0;
        int charCount = chars.length;

        for (char[] chars1 = chars; charCount > xorKey; xorKey++) {
            int index = xorKey;
            char current = chars1[xorKey];
            int slot = xorKey % 5;
            byte mask = 43;
            switch (slot) {
                case 0:
                    mask = 105;
                    break;
                case 1:
                    mask = 83;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 107;
            }

            int decodedValue = current ^ mask;
            chars1[index] = (char) decodedValue;
        }

        return (new String(chars)).intern();
    }
}

/**
 * Parses one packed definition archive into many parallel static arrays spread across other
 * tables, grouped as items, NPCs, textures, animations, objects, wall objects, roofs, tiles,
 * spells and prayers. loadDefinitions unpacks a string block and an integer block from the
 * archive. It then pulls values through shared reader cursors in one fixed order, sizing each
 * group's arrays from a count read just before that group. Both unpacked blocks are dropped at the
 * end, leaving only the filled arrays. The seven lookup strings used for entry names, placeholders
 * and error text are built at class load by XOR-decoding character arrays.
 */
final class CacheDefinitionLoader {
    static int loadCounter = 0;
    /**
     * Incremented once per call, and only after the string block has been unpacked, so a call that
     * throws during that first unpack is not counted.
     */
    static int reloadCounter = 0;
    static byte[][] buffers = new byte[250][];
    /**
     * Fills every definition table from dataBuffer. update decides whether member-only items keep
     * their real data, and key is folded into many reader arguments. Any RuntimeException is
     * rethrown wrapped with the arguments, and the flow flag is only touched when parsing finishes
     * without throwing.
     */
    static final void loadDefinitions(byte[] dataBuffer, boolean update, int key) {
        // Captured before parsing so the final toggle is based on the value at entry, not on
        // anything that changes it during the load.
        boolean flowFlag = client.flowFlag;
        try {
            // Load the string and integer data blocks.
            ConfigText.stringData = RenderException.unpackEntry(0, (byte) -68, dataBuffer, null, lookupStrings[4]);
            reloadCounter++;
            // Both cursors are reset right after their blocks are unpacked so reads start at the
            // beginning of the new data; an offset left over from an earlier load would misalign
            // every field that follows.
            StringCursor.stringOffset = 0;
            IntegerData.data = RenderException.unpackEntry(0, (byte) -68, dataBuffer, null, lookupStrings[5]);
            ItemTable.intOffset = 0;
            // The item count is read first and sizes all eleven item arrays below; a count of zero
            // leaves them empty and skips every item loop.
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

            // Fields are stored column by column: all item names, then all descriptions, and so
            // on. Reader calls take no position, so this loop order is the data layout, and moving
            // any loop would shift every later value into the wrong array.
            for (int i = 0; i < ItemTable.itemCount; i++) {
                NameTable.itemNames[i] = TextReader.readString(key + 8854);
            }

            for (int i = 0; i < ItemTable.itemCount; i++) {
                DescriptionTable.itemDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                ModelTable.itemCommands[i] = TextReader.readString(8854);
            }

            // The sprite count grows to one past the highest sprite id.
            for (int i = 0; i < ItemTable.itemCount; i++) {
                ModelIndex.itemSpriteIds[i] = ShortReader.readUnsignedShort((byte) 96);
                // itemSpriteCount is only ever raised, never reset here, so across repeated loads
                // it keeps the largest id plus one seen so far. Example from a start of 0: ids 3,
                // 7, 5 raise it to 4, then to 8, and 5 + 1 = 6 leaves it at 8.
                if (ModelIndex.itemSpriteIds[i] + 1 > SpriteTable.itemSpriteCount) {
                    SpriteTable.itemSpriteCount = ModelIndex.itemSpriteIds[i] + 1;
                }
            }

            // Column widths differ and must match the data. Prices and colour masks are full ints;
            // stackable, reserved, special and member values are single unsigned bytes; sprite ids
            // and wearable values are unsigned shorts.
            for (int i = 0; ItemTable.itemCount > i; i++) {
                PriceTable.itemPrices[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                SpriteTable.itemStackable[i] = ByteReader.readUnsignedByte(key + 255);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                FlagTable.itemReserved[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < ItemTable.itemCount; i++) {
                StatTable.itemWearable[i] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                ColourTable.itemMasks[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                StatTable.itemSpecial[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                MemberTable.itemMembers[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; ItemTable.itemCount > i; i++) {
                // Masking runs only after every item column has been read, so the cursors have
                // already passed the real values. Unless update is set, an item whose member byte
                // is 1 gets the placeholder name and description, price, reserved and wearable set
                // to 0, empty commands, and itemSpecial forced to 1. Example: with update false
                // and member byte 1, a price of 500 read above becomes 0.
                if (!update && MemberTable.itemMembers[i] == 1) {
                    NameTable.itemNames[i] = lookupStrings[3];
                    DescriptionTable.itemDescriptions[i] = lookupStrings[2];
                    PriceTable.itemPrices[i] = 0;
                    ModelTable.itemCommands[i] = "";
                    FlagTable.itemReserved[i] = 0;
                    StatTable.itemWearable[i] = 0;
                    StatTable.itemSpecial[i] = 1;
                }
            }

            // The NPC section follows directly after the item data in the same streams. Its count
            // sizes eighteen arrays, including a twelve-slot sprite row per NPC.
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

            for (int i = 0; i < NpcTable.npcCount; i++) {
                NpcNames.npcNames[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                DescriptionStore.npcDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                BitOps.npcAttack[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                StrengthTable.npcStrength[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                BitOps.npcHits[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                LabelTable.npcDefense[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                ConfigText.npcAttackable[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                for (int j = 0; j < 12; j++) {
                    // Unlike the other NPC fields, sprites are read row by row: all twelve bytes
                    // for one NPC come before the next NPC's bytes.
                    ModelTable.npcSprites[i][j] = ByteReader.readUnsignedByte(key + 255);
                    // 255 marks an empty slot.
                    if (ModelTable.npcSprites[i][j] == 255) {
                        // After this step a slot holds either -1 or a value from 0 to 254, so a
                        // negative test finds the empty slots.
                        ModelTable.npcSprites[i][j] = -1;
                    }
                }
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                // The four colour columns are full ints read as separate passes in this order:
                // hair, top, bottom, skin.
                ColourTable.npcHairColours[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                ColourStore.npcTopColours[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                PrayerText.npcBottomColours[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                NpcTable.npcSkinColours[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                // Widths and heights are unsigned shorts (0 to 65535), again stored as two
                // separate columns.
                ModelTable.npcWidths[i] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                IntReader.npcHeights[i] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                AnimationTable.npcWalkModels[i] = ByteReader.readUnsignedByte(key + 255);
            }

            for (int i = 0; i < NpcTable.npcCount; i++) {
                CombatTable.npcCombatModels[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                NameTable.npcCombatAnimations[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; NpcTable.npcCount > i; i++) {
                // NPC commands come last in the NPC section, after all numeric columns. Items
                // instead place their commands right after descriptions.
                BitOps.npcCommands[i] = TextReader.readString(8854);
            }

            // The texture count sizes two parallel string arrays, and their entries are filled as
            // two separate columns.
            ShortReader.textureCount = ShortReader.readUnsignedShort((byte) 96);
            LabelTable.textureNames = new String[ShortReader.textureCount];
            ByteReader.textureSubtypeNames = new String[ShortReader.textureCount];

            for (int i = 0; ShortReader.textureCount > i; i++) {
                LabelTable.textureNames[i] = TextReader.readString(8854);
            }

            for (int i = 0; ShortReader.textureCount > i; i++) {
                ByteReader.textureSubtypeNames[i] = TextReader.readString(key + 8854);
            }

            // The animation count sizes six arrays: names, then an int colour, then four
            // single-byte columns.
            ModelTable.animationCount = ShortReader.readUnsignedShort((byte) 96);
            AnimationFlags.animationPrimaryFlags = new int[ModelTable.animationCount];
            AdjacencyTable.animationSecondaryFlags = new int[ModelTable.animationCount];
            DescriptionStore.animationNumbers = new int[ModelTable.animationCount];
            RuneTable.animationColours = new int[ModelTable.animationCount];
            StatTable.animationKinds = new int[ModelTable.animationCount];
            AnimationTable.animationNames = new String[ModelTable.animationCount];

            for (int i = 0; i < ModelTable.animationCount; i++) {
                AnimationTable.animationNames[i] = TextReader.readString(BitOps.bitwiseAnd(key, 8854));
            }

            for (int i = 0; i < ModelTable.animationCount; i++) {
                RuneTable.animationColours[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < ModelTable.animationCount; i++) {
                StatTable.animationKinds[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < ModelTable.animationCount; i++) {
                AnimationFlags.animationPrimaryFlags[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; ModelTable.animationCount > i; i++) {
                AdjacencyTable.animationSecondaryFlags[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < ModelTable.animationCount; i++) {
                DescriptionStore.animationNumbers[i] = ByteReader.readUnsignedByte(255);
            }

            // The object count sizes nine arrays: five string columns, one of them turned into
            // model indexes, followed by four byte columns.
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

            for (int i = 0; BitOps.objectCount > i; i++) {
                ModelTable.objectNames[i] = TextReader.readString(key + 8854);
            }

            for (int i = 0; i < BitOps.objectCount; i++) {
                AnimationTable.objectDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; BitOps.objectCount > i; i++) {
                CommandTable.objectCommands[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < BitOps.objectCount; i++) {
                ObjectTable.objectSecondaryCommands[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < BitOps.objectCount; i++) {
                // Object models are stored in the data as strings and converted to int indexes
                // through ModelIndex.getModelIndex while loading, so the table holds ints.
                WallTable.objectModelIds[i] = ModelIndex.getModelIndex(TextReader.readString(8854), key - 91);
            }

            for (int i = 0; i < BitOps.objectCount; i++) {
                ObjectTable.objectWidths[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; BitOps.objectCount > i; i++) {
                StrengthTable.objectHeights[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; BitOps.objectCount > i; i++) {
                ColourTable.objectTypes[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < BitOps.objectCount; i++) {
                ByteReader.objectElevations[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            // The wall object count sizes nine arrays. Reading order is four string columns, then
            // heights as shorts, front and back textures as ints, and finally two byte columns.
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

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                TileTable.wallObjectNames[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                FlowState.wallObjectDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                WallTable.wallObjectCommands[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                WallText.wallObjectSecondaryCommands[i] = TextReader.readString(key + 8854);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                ConfigText.wallObjectHeights[i] = ShortReader.readUnsignedShort((byte) 96);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                ItemTable.wallObjectFrontTextures[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                ColourStore.wallObjectBackTextures[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                AdjacencyTable.wallObjectAdjacent[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; i < WallTable.wallObjectCount; i++) {
                WallText.wallObjectInvisible[i] = ByteReader.readUnsignedByte(255);
            }

            // Roofs carry only two single-byte columns.
            RoofTable.roofCount = ShortReader.readUnsignedShort((byte) 96);
            ModelTable.roofHeights = new int[RoofTable.roofCount];
            StatTable.roofVertexCounts = new int[RoofTable.roofCount];

            for (int i = 0; i < RoofTable.roofCount; i++) {
                ModelTable.roofHeights[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; RoofTable.roofCount > i; i++) {
                StatTable.roofVertexCounts[i] = ByteReader.readUnsignedByte(key + 255);
            }

            // The tile count sizes three arrays: decorations are full ints, while types and
            // adjacency are single bytes.
            RoofTable.tileCount = ShortReader.readUnsignedShort((byte) 96);
            TileTable.tileDecorations = new int[RoofTable.tileCount];
            PriceTable.tileAdjacent = new int[RoofTable.tileCount];
            AdjacencyTable.tileTypes = new int[RoofTable.tileCount];

            for (int i = 0; RoofTable.tileCount > i; i++) {
                TileTable.tileDecorations[i] = IntReader.readInt((byte) -123);
            }

            for (int i = 0; RoofTable.tileCount > i; i++) {
                AdjacencyTable.tileTypes[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; RoofTable.tileCount > i; i++) {
                PriceTable.tileAdjacent[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            // The projectile count is stored, but no projectile columns follow; the spell count is
            // the very next value in the stream.
            ObjectTable.projectileCount = ShortReader.readUnsignedShort((byte) 96);
            // The spell count sizes seven arrays. Rune ids and rune amounts are jagged, with inner
            // arrays allocated later per spell.
            SpellTable.spellCount = ShortReader.readUnsignedShort((byte) 96);
            SpriteTable.spellRuneAmounts = new int[SpellTable.spellCount][];
            SpellText.spellDescriptions = new String[SpellTable.spellCount];
            RuneTable.spellRuneCounts = new int[SpellTable.spellCount];
            RuneIds.spellRuneIds = new int[SpellTable.spellCount][];
            LabelTable.spellNames = new String[SpellTable.spellCount];
            ConfigText.spellLevels = new int[SpellTable.spellCount];
            RoofTable.spellTypes = new int[SpellTable.spellCount];

            for (int i = 0; SpellTable.spellCount > i; i++) {
                LabelTable.spellNames[i] = TextReader.readString(8854);
            }

            for (int i = 0; SpellTable.spellCount > i; i++) {
                SpellText.spellDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; i < SpellTable.spellCount; i++) {
                ConfigText.spellLevels[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; SpellTable.spellCount > i; i++) {
                RuneTable.spellRuneCounts[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            for (int i = 0; SpellTable.spellCount > i; i++) {
                RoofTable.spellTypes[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = 0; SpellTable.spellCount > i; i++) {
                // Each spell's rune id list has its own count byte followed by that many unsigned
                // shorts. Example: a count of 2 gives spellRuneIds[i] a length of 2 and consumes
                // one byte plus two shorts. A count of 0 gives an empty array, not null.
                int count = ByteReader.readUnsignedByte(255);
                RuneIds.spellRuneIds[i] = new int[count];

                for (int j = 0; count > j; j++) {
                    RuneIds.spellRuneIds[i][j] = ShortReader.readUnsignedShort((byte) 96);
                }
            }

            for (int i = 0; SpellTable.spellCount > i; i++) {
                // Rune amounts carry a separate count byte per spell, read just before that
                // spell's amounts, and each amount is a single unsigned byte.
                int count = ByteReader.readUnsignedByte(255);
                SpriteTable.spellRuneAmounts[i] = new int[count];

                for (int j = 0; j < count; j++) {
                    SpriteTable.spellRuneAmounts[i][j] = ByteReader.readUnsignedByte(255);
                }
            }

            // The prayer count sizes four arrays: names and descriptions as strings, levels and
            // drain rates as bytes.
            ModelIndex.prayerCount = ShortReader.readUnsignedShort((byte) 96);
            PrayerText.prayerDescriptions = new String[ModelIndex.prayerCount];
            ModelIndex.prayerLevels = new int[ModelIndex.prayerCount];
            ConfigText.prayerNames = new String[ModelIndex.prayerCount];
            DescriptionTable.prayerDrainRates = new int[ModelIndex.prayerCount];

            for (int i = 0; ModelIndex.prayerCount > i; i++) {
                ConfigText.prayerNames[i] = TextReader.readString(8854);
            }

            for (int i = 0; ModelIndex.prayerCount > i; i++) {
                PrayerText.prayerDescriptions[i] = TextReader.readString(8854);
            }

            for (int i = 0; ModelIndex.prayerCount > i; i++) {
                ModelIndex.prayerLevels[i] = ByteReader.readUnsignedByte(255);
            }

            for (int i = key; ModelIndex.prayerCount > i; i++) {
                DescriptionTable.prayerDrainRates[i] = ByteReader.readUnsignedByte(BitOps.bitwiseAnd(key, 255));
            }

            // Once every section is read, the unpacked blocks are released and only the parsed
            // arrays remain. If an exception is thrown, these lines are skipped and the blocks
            // stay referenced.
            ConfigText.stringData = null;
            IntegerData.data = null;
        } catch (RuntimeException e) {
            // The message is built from a lookup string, then one of two lookup strings chosen by
            // whether dataBuffer is null (the buffer contents are not printed), then update, key
            // and a closing parenthesis.
            throw ExceptionWrapper.wrap(e,
                    lookupStrings[6] + (dataBuffer != null ? lookupStrings[1] : lookupStrings[0]) + ',' + update + ',' + key + ')');
        }

        // Reached only after a full parse. When flowSwitch is set, the client flag is set to the
        // opposite of the value captured at entry.
        if (FlowState.flowSwitch) {
            client.flowFlag = !flowFlag;
        }
    }

    /**
     * Seven strings decoded once at class load. Indexes 4 and 5 name the string and integer
     * entries, 3 and 2 are the member-item placeholders, and 0, 1 and 6 build the error message.
     */
    private static final String[] lookupStrings = new String[]{
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars("")),
            decodeString(encodeChars(""))};

    /**
     * Turns the string into a char array and XORs the character with 43 only when the string has
     * length one. Longer strings pass through unchanged, so for them decodeString's position masks
     * are the only transform.
     */
    private static char[] encodeChars(String chars) {
        char[] encodedChars = chars.toCharArray();
        if (encodedChars.length == 1) {
            encodedChars[0] = (char) (encodedChars[0] ^ 43);
        }

        return encodedChars;
    }

    private static String decodeString(char[] chars) {
        int charCount = chars.length;

        for (int i = 0; charCount > i; i++) {
            char current = chars[i];
            // Slot 4 matches no case and keeps the default 43. Example: index 6 gives slot 1 and
            // mask 83; index 9 gives slot 4 and mask 43.
            int slot = i % 5;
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

            // XOR with the same mask is its own inverse, so applying this loop twice to an array
            // restores the original characters.
            chars[i] = (char) (current ^ mask);
        }

        // Interning returns the shared canonical instance, so equal decoded strings share one
        // object.
        return (new String(chars)).intern();
    }
}
